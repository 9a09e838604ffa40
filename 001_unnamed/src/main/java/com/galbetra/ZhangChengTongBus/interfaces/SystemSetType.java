package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * The setting a settings pop-up list edits.
 */
public enum SystemSetType {
    REFRESH_INTERNAL, REMIND_METHOD, REMIND_STATIONNUM, CLEAR_PIC_CACHE
}
