/*
 * Click listener that dismisses the share board dialog it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.umeng.socialize.shareboard.a_2;

public class ShareBoardDismissListener implements View.OnClickListener {
    final a_2 dialog;

    public ShareBoardDismissListener(a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
