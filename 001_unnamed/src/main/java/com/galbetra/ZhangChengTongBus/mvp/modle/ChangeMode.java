package com.galbetra.ZhangChengTongBus.mvp.modle;

/**
 * Model of the transfer-plan screen.
 */
public class ChangeMode {
}
