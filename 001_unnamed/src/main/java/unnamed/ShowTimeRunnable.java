/*
 * Sets the new time text on a TextView before making it visible, so the view appears already
 * showing the new value; TimeUpdateCallback posts it to the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class ShowTimeRunnable implements Runnable {
    final TimeUpdateCallback owner;

    ShowTimeRunnable(TimeUpdateCallback callback, TextView textView, String s) {
        this.owner = callback;
        this.textView = textView;
        this.text = s;
    }


    final TextView textView;
    final String text;

    public void run() {

        textView.setText(text);

        textView.setVisibility(View.VISIBLE);
    }
}
