package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * Which end of a transfer a picked station fills: the start (FROM) or the destination (TO).
 */
public enum NearbyType {
    FROM, TO
}
