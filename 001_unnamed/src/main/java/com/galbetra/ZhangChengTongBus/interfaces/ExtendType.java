package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * Kind of record looked up in a solution's extend data: a line or a station.
 */
public enum ExtendType {
    LINE, STATION
}
