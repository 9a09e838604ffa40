/*
 * Runs when the collect control of a transfer-plan page is tapped. It checks whether this page's
 * position is stored in the collect_change_list preference and sets the holder's refreshing flag
 * and status label to match. It then opens the holder's dialog with that status and position.
 * CollectDialogListener.onClickFirst reads this flag to choose between removing and adding.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.adapter.onclick.CollectLineBean;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.util.List;

public class CollectToggleClickListener implements View.OnClickListener {
    final Holder holder;
    final int position;

    public CollectToggleClickListener(Holder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        CollectLineBean collectLineBean;
        Object obj = SharedPreUtil.getObj(Holder.getHolderContext(this.holder), "collect_change_list");
        if (obj != null) {
            List<CollectLineBean> list = (List) obj;
            int i = 0;
            int i2 = -1;
            // entries match on the part of the url after the last '%'
            while (i < list.size()) {
                collectLineBean = (CollectLineBean) list.get(i);
                if (MyChangePagerAdapter.getTitle(this.holder.adapter).substring(MyChangePagerAdapter.getTitle(this.holder.adapter).lastIndexOf("%") + 1).equals(collectLineBean.getWorkUrl().substring(collectLineBean.getWorkUrl().lastIndexOf("%") + 1))) {
                    i2 = i;
                    break;
                }
                i++;
            }
            // The flag is true only when a bean matches and its non-null position list contains
            // this position. Every other case sets false with the add label, including no stored
            // list, no matching bean and a null list.
            if (i2 != -1) {
                collectLineBean = (CollectLineBean) list.get(i2);
                if (collectLineBean.getPostionList() == null || !collectLineBean.getPostionList().contains(Integer.valueOf(this.position))) {
                    Holder.setRefreshing(this.holder, false);
                    Holder.setStatus(this.holder, "收藏换乘方案");
                } else {
                    Holder.setRefreshing(this.holder, true);
                    Holder.setStatus(this.holder, "取消收藏");
                }
            } else {
                Holder.setRefreshing(this.holder, false);
                Holder.setStatus(this.holder, "收藏换乘方案");
            }
        } else {
            Holder.setRefreshing(this.holder, false);
            Holder.setStatus(this.holder, "收藏换乘方案");
        }
        // The dialog shows the status just assigned, so the flag and label must be set before this
        // call.
        this.holder.showDialog(Holder.getStatus(this.holder), this.position);
    }
}
