package com.galbetra.ZhangChengTongBus.interfaces.enums;

/**
 * What moved the map centre: the "my location" button (FROM_PRESS_LOCATION) or a drag (FROM_DRAG_MAP).
 */
public enum LocationType {
    FROM_PRESS_LOCATION, FROM_DRAG_MAP
}
