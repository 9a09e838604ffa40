/*
 * Click handler that dismisses the fragment's pull-down popup window, whichever view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class PopRootClickListener implements View.OnClickListener {
    final NearByFragment fragment;

    public PopRootClickListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow_pull_down.dismiss();
    }
}
