/*
 * Acts as the refresh hook of a solution adapter. It drops the cell at a fixed position from the
 * owning ChangeAdp and passes the refresh on to that adapter's own callback once getCellList
 * reports no entries. It then redraws the adapter.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.ChangeAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.SolutionAdp;

public class ChangeRemoveCallBack implements SolutionAdp.RefreshCallBack {

    final ChangeAdp.ChangeVH holder;
    final int position;

    public ChangeRemoveCallBack(ChangeAdp.ChangeVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // The position is captured at construction, so it must still point at the same cell when
        // onRefresh fires.
        ChangeAdp.getCells(holder.owner).remove(position);
        if (ChangeAdp.getCellList(holder.owner).size() == 0 && ChangeAdp.getRefreshCallBack(holder.owner) != null) {
            ChangeAdp.getRefreshCallBack(holder.owner).onRefresh();
        }
        holder.owner.notifyDataSetChanged();
    }
}
