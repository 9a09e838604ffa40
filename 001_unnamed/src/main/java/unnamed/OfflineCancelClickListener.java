/*
 * Cancel button handler for the offline-map delete dialog built by OfflineCityItemClickListener;
 * it only dismisses that dialog, leaving the city and its downloads untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class OfflineCancelClickListener implements View.OnClickListener {

    final OfflineCityItemClickListener parent;
    final Dialog dialog;

    OfflineCancelClickListener(OfflineCityItemClickListener cityItemClickListener, Dialog dialog) {
        this.parent = cityItemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
