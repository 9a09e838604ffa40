/*
 * Writes the new text into the second time TextView first, then makes it visible, so it shows the
 * fresh value; TimeUpdateCallback posts it to the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class ShowTimeSecondRunnable implements Runnable {
    final TimeUpdateCallback owner;

    ShowTimeSecondRunnable(TimeUpdateCallback callback, TextView textView, String s) {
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
