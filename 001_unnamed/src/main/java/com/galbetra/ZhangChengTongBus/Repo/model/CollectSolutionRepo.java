/*
 * Holds one stored route plan: an id, its two ends, how many stops it passes and how far one
 * walks. It also builds a short Chinese summary from these values.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.NewRepo.BaseRepo;

public class CollectSolutionRepo extends BaseRepo {
    private int mId;
    private String mFrom;
    private String mTo;
    private int mInterval;//几站
    private float mDistance;//步行距离

    /**
     * Builds text like 途径3站，步行123米. The stop count comes first, and the walk is added only when
     * the distance is above zero.
     */
    public String getDes() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("途径");
        stringBuilder.append(this.mInterval);
        stringBuilder.append("站");
        if (this.mDistance > 0.0f) {
            stringBuilder.append("，步行");
            // Scales to tenths and rounds, then integer division by 10 drops the tenth. So 123.46
            // gives 1235 and then 123, while 125.96 gives 1260 and then 126.
            stringBuilder.append(((int) ((this.mDistance * 10.0f) + 0.5))/ 10);
            stringBuilder.append("米");
        }
        return stringBuilder.toString();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String mFrom) {
        this.mFrom = mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String mTo) {
        this.mTo = mTo;
    }

    public int getInterval() {
        return this.mInterval;
    }

    public void setInterval(int interval) {
        this.mInterval = interval;
    }

    public float getDistance() {
        return mDistance;
    }

    public void setDistance(float distance) {
        this.mDistance = distance;
    }
}
