/*
 * Shows the post's like-and-comment popup anchored to the clicked view.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.SnsPopupWindow;

/**
 * 赞和评论的点击监听
 *
 */
public class PopupWindowClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final SnsPopupWindow popupWindow;
    public PopupWindowClickListener(CircleAdapter adapter, SnsPopupWindow popupWindow) {
        this.adapter = adapter;
        this. popupWindow = popupWindow;
    }
    @Override
    public void onClick(View v) {
        // The same popup instance is shown on every click, since it is fixed when the listener is
        // built.
        popupWindow.showPopupWindow(v);
    }
}
