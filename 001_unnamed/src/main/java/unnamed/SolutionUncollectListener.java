/*
 * Handles the collect toggle of a solution row by removing that solution through the holder,
 * behind a one-second guard. The holder's pendingId keeps the time of the last accepted change,
 * and any change within 1000 ms of it is ignored.
 */
package unnamed;

import android.util.Log;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.SolutionAdp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;

import java.util.Calendar;

public class SolutionUncollectListener implements CompoundButton.OnCheckedChangeListener {

    final SolutionAdp.SolutionVH holder;

    final CollectSolutionRepo repo;
    final int position;

    public SolutionUncollectListener(SolutionAdp.SolutionVH holder, CollectSolutionRepo repo, int position) {
        this.holder = holder;
        this.repo = repo;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.i("取消收藏", "取消收藏执行");
        Calendar now = Calendar.getInstance();
        long currentId = now.getTimeInMillis();
        // A change at 5000 ms after one accepted at 4500 ms gives 500, which is not over 1000, so
        // nothing happens. The check ignores whether the box is now checked.
        if (currentId - holder.pendingId > 1000) {
            holder.pendingId = currentId;

            holder.removeRepo(repo, position);
        }
    }
}
