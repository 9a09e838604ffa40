/*
 * Names the line a home-screen bus time reminder targets: home, work, or none.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import java.io.Serializable;

/**
 * 公交首页的我的公交的时间提醒的目标
 * 家、公司、未设置
 */
public enum NotifyLineTypeEnum implements Serializable {
    HOME_LINE,
    WORK_LINE,
    NONE_LINE
}
