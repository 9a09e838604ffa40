package com.galbetra.ZhangChengTongBus.interfaces.enums;

/**
 * How the city list was opened: with a located city to offer (LOCATION) or without one (NULL).
 */
public enum CityListType {
    LOCATION, NULL
}
