/*
 * Toggles an ExpandTextView between full and clipped text, using the toggle's own label as the
 * state: "全文" means collapsed, and anything else means expanded.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.ExpandTextView;

/**
 * 全文/收起点击事件
 */

public class ExpandToggleClickListener implements View.OnClickListener {
    final ExpandTextView expandTextView;

    public ExpandToggleClickListener(ExpandTextView expandTextView) {
        this.expandTextView = expandTextView;
    }

    @Override
    public void onClick(View v) {
        // The label is trimmed before comparing, so it must match the "全文" text set by the layout
        // runnable exactly.
        if ("全文".equals(ExpandTextView.getToggleView(expandTextView).getText().toString().trim())) {
            // Integer.MAX_VALUE lifts the line limit.
            ExpandTextView.getContentText(expandTextView).setMaxLines(Integer.MAX_VALUE);
            ExpandTextView.getToggleView(expandTextView).setText("收起");
        } else {
            ExpandTextView.getContentText(expandTextView).setMaxLines(ExpandTextView.getShowLines(expandTextView));
            ExpandTextView.getToggleView(expandTextView).setText("全文");
        }
    }
}
