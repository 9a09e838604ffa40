/*
 * Click handler on the solution page that shows the short toast "正在开发中" with the activity's
 * context on every click and changes nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;

public class UnderDevelopmentClickListener implements View.OnClickListener {
    final BusChangeSolutionPageActivity activity;

    public UnderDevelopmentClickListener(BusChangeSolutionPageActivity busChangeSolutionPageActivity) {
        activity = busChangeSolutionPageActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(BusChangeSolutionPageActivity.getActivityContext(activity), "正在开发中", Toast.LENGTH_SHORT).show();
    }
}
