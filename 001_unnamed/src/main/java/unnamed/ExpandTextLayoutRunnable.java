/*
 * Collapses long text in ExpandTextView: if the content has more lines than the show limit, it
 * clips to that limit and shows the toggle labelled "全文"; otherwise it hides the toggle.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.ExpandTextView;

public class ExpandTextLayoutRunnable implements Runnable {
    final ExpandTextView expandTextView;

    public ExpandTextLayoutRunnable(ExpandTextView expandTextView) {
        this.expandTextView = expandTextView;
    }

    @Override
    public void run() {
        // Example: showLines 3 with 5 laid-out lines clips to 3, while 2 lines hide the toggle.
        // Before layout, TextView reports 0 lines.
        if (ExpandTextView.getContentText(expandTextView).getLineCount() > ExpandTextView.getShowLines(expandTextView)) {
            ExpandTextView.getContentText(expandTextView).setMaxLines(ExpandTextView.getShowLines(expandTextView));
            ExpandTextView.getToggleView(expandTextView).setVisibility(View.VISIBLE);
            ExpandTextView.getToggleView(expandTextView).setText("全文");
        } else {
            ExpandTextView.getToggleView(expandTextView).setVisibility(View.GONE);
        }
    }
}
