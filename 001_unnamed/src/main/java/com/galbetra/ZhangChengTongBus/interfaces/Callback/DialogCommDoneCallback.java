/*
 * Receives OK, with the dialog's type, or cancel from a DialogComm built with it.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public interface DialogCommDoneCallback {
    void dialogCommConfirm(DialogTypeEnum dialogType);

    void dialogCommCancel();
}
