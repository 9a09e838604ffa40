/*
 * Shows a new IOSSelectDialog with two labels on each call and forwards item taps to the
 * OnClickListenerBottom through BottomSheetItemListener.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

import unnamed.BottomSheetItemListener;

/**
 * A two-choice sheet sliding up from the bottom.
 */
public class BottomAnimalView {

    public interface OnClickListenerBottom {
        void onClickFirst();

        void onClickSecond();
    }

    public static void show(Context context, String first, String second, OnClickListenerBottom listener) {
        IOSSelectDialog dialog = new IOSSelectDialog(context);
        dialog.setData(first, second);
        dialog.setOnItemClickListenner(new BottomSheetItemListener(listener));
        dialog.show();
    }
}
