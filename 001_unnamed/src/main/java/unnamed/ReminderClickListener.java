/*
 * Click handler on a solution page that calls stopNofiy on the pager adapter, hides the given view
 * and puts the "请设置下车提醒" prompt back on whichever labels exist. Any of the three labels may be
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;

public class ReminderClickListener implements View.OnClickListener {
    final BusChangeSolutionPageActivity activity;
    final View view;
    final TextView label1;
    final TextView label2;
    final TextView label3;

    public ReminderClickListener(BusChangeSolutionPageActivity busChangeSolutionPageActivity, View view, TextView label1, TextView label2, TextView label3) {
        activity = busChangeSolutionPageActivity;
        this.view = view;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    public void onClick(View v) {
        activity.changePagerAdapter.stopNofiy();
        view.setVisibility(View.GONE);
        // label1 is handled on its own, independently of the other two labels.
        if (label1 != null) {
            label1.setVisibility(View.VISIBLE);
            label1.setText("请设置下车提醒");
        }
        // With both label2 and label3 present, the prompt goes on label2 and label3 is hidden;
        // with only one of them, that one shows the prompt. Example: label2 null and label3 set
        // gives label3 visible with the text.
        if (label2 != null && label3 != null) {
            label2.setVisibility(View.VISIBLE);
            label2.setText("请设置下车提醒");
            label3.setVisibility(View.GONE);
        } else if (label2 != null) {
            label2.setVisibility(View.VISIBLE);
            label2.setText("请设置下车提醒");
        } else if (label3 != null) {
            label3.setVisibility(View.VISIBLE);
            label3.setText("请设置下车提醒");
        }
    }
}
