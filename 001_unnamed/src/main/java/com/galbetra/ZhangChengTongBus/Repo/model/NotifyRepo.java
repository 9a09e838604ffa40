/*
 * Holds the state of an arrival notice: the current, waited-for and next stations, how many stops
 * remain and whether the notice is still valid, all through plain accessors.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.NewRepo.BaseRepo;
import com.galbetra.app.bus.model.bus.Station;

public class NotifyRepo extends BaseRepo {
    private Station mCurStation;//当前站点
    private Station mWatiStation;//等待站点
    private Station mNextStation;
    /**
     * Kept as a short, so its range is -32768 to 32767; it is 0 until set.
     */
    private short mLastest;//剩余站数
    /**
     * False until setValid is called with true.
     */
    private boolean mIsValid;//通知是否有效

    public Station getCurStation() {
        return mCurStation;
    }

    public void setCurStation(Station curStation) {
        this.mCurStation = curStation;
    }

    public Station getWatiStation() {
        return mWatiStation;
    }

    public void setWatiStation(Station watiStation) {
        this.mWatiStation = watiStation;
    }

    public Station getNextStation() {
        return mNextStation;
    }

    public void setNextStation(Station nextStation) {
        this.mNextStation = nextStation;
    }

    public short getLastest() {
        return mLastest;
    }

    public void setLastest(short mLastest) {
        this.mLastest = mLastest;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setValid(boolean mIsValid) {
        this.mIsValid = mIsValid;
    }
}
