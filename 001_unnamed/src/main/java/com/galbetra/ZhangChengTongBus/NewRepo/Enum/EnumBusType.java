/*
 * Lists the three transit kinds: Bus, BRT or Metro.
 */
package com.galbetra.ZhangChengTongBus.NewRepo.Enum;

public enum EnumBusType {

    Bus,
    BRT,
    Metro
}
