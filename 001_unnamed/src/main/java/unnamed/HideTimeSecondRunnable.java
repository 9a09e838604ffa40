/*
 * Sets the second time TextView to GONE so it drops out of the layout; TimeUpdateCallback posts it
 * to the UI thread after its delay.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class HideTimeSecondRunnable implements Runnable {
    final TimeUpdateCallback owner;

    HideTimeSecondRunnable(TimeUpdateCallback callback, TextView textView) {
        this.owner = callback;
        this.textView = textView;
    }


    final TextView textView;

    public void run() {

        textView.setVisibility(View.GONE);

    }
}
