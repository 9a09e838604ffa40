/*
 * DialogComm calls onOperaClick on OK and onOperaCancel on any other button.
 */
package com.galbetra.ZhangChengTongBus.interfaces;

public interface DialogOperatCallback2 {
    void onOperaClick();

    void onOperaCancel();
}
