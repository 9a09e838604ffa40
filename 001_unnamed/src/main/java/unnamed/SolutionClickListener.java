/*
 * Opens BusChangeSolutionPageActivity for a tapped solution row. The endpoints, their types and
 * the work URL come from the CollectChangeRepo held by the row's owning adapter, while the page
 * extra is this solution's id. Rows of one collected change therefore differ only in the page
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.SolutionAdp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;

public class SolutionClickListener implements View.OnClickListener {

    final SolutionAdp.SolutionVH holder;
    final CollectSolutionRepo repo;

    public SolutionClickListener(SolutionAdp.SolutionVH holder, CollectSolutionRepo repo) {
        this.holder = holder;
        this.repo = repo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, BusChangeSolutionPageActivity.class);
        intent.putExtra("from", holder.owner.mCollectChangeRepo.getFrom());
        intent.putExtra("to", holder.owner.mCollectChangeRepo.getTo());
        intent.putExtra("from_type", holder.owner.mCollectChangeRepo.getFromType());
        intent.putExtra("to_type", holder.owner.mCollectChangeRepo.getToType());
        intent.putExtra("page", repo.getId());
        intent.putExtra("workUrl", holder.owner.mCollectChangeRepo.getUrl());
        // The Collection extra is a fixed marker string, sent on every launch from this listener.
        intent.putExtra("Collection", "I am from collection,how about you!");
        holder.holderContext.startActivity(intent);
    }
}
