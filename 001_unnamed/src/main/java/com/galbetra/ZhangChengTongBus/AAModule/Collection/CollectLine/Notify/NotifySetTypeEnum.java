/*
 * Defines the fixed set of notification schedule choices, with each constant supplying its own
 * display label through one abstract accessor.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import java.io.Serializable;

/**
 * 推送接收时间类型
 * ONCE 只提醒一次
 * WORK_TIME 法定工作日
 * OFF_TIME 法定节假日
 * WEEKEDND 周末
 * CANCEL 取消提醒
 */
public enum NotifySetTypeEnum implements Serializable {
    ONCE {
        @Override
        public String getStr() {
            return "只提醒一次";
        }
    }, WORK_TIME {
        @Override
        public String getStr() {
            return "法定工作日";
        }
    }, OFF_TIME {
        @Override
        public String getStr() {
            return "法定节假日";
        }
    }, WEEKEDND {
        @Override
        public String getStr() {
            return "周末";
        }
    }, CANCEL {
        @Override
        public String getStr() {
            return "";
        }
    };

    /**
     * Because this method is abstract, every constant must override it, so adding a constant
     * without a body fails to compile.
     */
    public abstract String getStr();
}
