/*
 * Names a route's running direction and gives each its Chinese label through toString.
 */
package com.galbetra.ZhangChengTongBus.NewRepo.Enum;

public enum EnumRun {

    UP_RUN,
    DOWN_RUN,
    ROUND_RUN;

    @Override
    public String toString() {
        switch (name()) {
            case "UP_RUN":
                return "上行";
            case "DOWN_RUN":
                return "下行";
            case "ROUND_RUN":
                return "环形";
            // Unreached, since the three cases cover every constant.
            default:
                return "上行";
        }
    }
}
