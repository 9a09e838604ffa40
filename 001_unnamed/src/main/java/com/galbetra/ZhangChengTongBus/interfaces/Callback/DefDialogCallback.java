/*
 * Base dialog callback whose dialogCommCancel does nothing, so subclasses need not override it.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

/**
 * Function:处理默认事件
 */
public abstract class DefDialogCallback implements DialogCommDoneCallback {
    @Override
    public void dialogCommCancel() {

    }

}
