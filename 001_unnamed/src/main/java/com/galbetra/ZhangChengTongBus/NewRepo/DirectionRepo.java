/*
 * Holds one direction of travel as a serializable data object: its run kind from EnumRun, two long
 * identifiers, the from and to names, and the first and last bus times kept as text.
 */
package com.galbetra.ZhangChengTongBus.NewRepo;

import com.galbetra.ZhangChengTongBus.NewRepo.Enum.EnumRun;

public class DirectionRepo extends BaseRepo{
    /**
     * Null until set; its toString gives the Chinese label for an up, down or round run.
     */
    private EnumRun run;

    /**
     * Defaults to 0 when never set, as sid below does too.
     */
    private long lid;

    private long sid;

    private String from;

    private String to;

    /** 首班车时间 */
    private String first_time;

    /** 末班车时间 */
    private String last_time;

    public EnumRun getRun() {
        return run;
    }

    public void setRun(EnumRun run) {
        this.run = run;
    }

    public long getLid() {
        return lid;
    }

    public void setLid(long lid) {
        this.lid = lid;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFirst_time() {
        return first_time;
    }

    public void setFirst_time(String first_time) {
        this.first_time = first_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
