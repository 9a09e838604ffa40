/*
 * Click handler that only dismisses the popup window passed to its constructor. Unlike the
 * down-gesture handler, it reads no preference and opens no further popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class GestureRightDismissListener implements View.OnClickListener {
    final NearByFragment fragment;
    final PopupWindow popupWindow;

    public GestureRightDismissListener(NearByFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
