package com.galbetra.ZhangChengTongBus.Enum;

/**
 * Kinds of saved place.
 */
public enum CollectTypeEnum {

    WORK_COLLECT,//公司
    HOME_COLLECT,//家
    OTHER,//其他
}
