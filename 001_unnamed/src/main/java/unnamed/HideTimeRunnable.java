/*
 * Hides a time TextView with GONE, which also removes the space it takes in the layout;
 * TimeUpdateCallback posts it to the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class HideTimeRunnable implements Runnable {
    final TimeUpdateCallback owner;

    HideTimeRunnable(TimeUpdateCallback callback, TextView textView) {
        this.owner = callback;
        this.textView = textView;
    }


    final TextView textView;

    public void run() {

        textView.setVisibility(View.GONE);


    }
}
