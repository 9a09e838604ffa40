/*
 * Runs when the favourite control is tapped. It checks whether the selected page appears in any
 * saved page list and records the answer on the holder as the suppressed flag plus a status text.
 * It then opens the bottom sheet with that text as the first option and BottomClickListener
 * handling the choice. BottomClickListener reads the flag to decide between saving and cancelling.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.BottomAnimalView;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.util.List;

public class FavoriteClickListener implements View.OnClickListener {
    final Holder holder;

    public FavoriteClickListener(Holder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        String str = (String) SharedPreUtil.getObj(Holder.getContext(this.holder), "listUrl");
        List fromJson = new Gson().fromJson(str, new FavoriteUrlTypeToken(this).getType());
        // A null or empty "listUrl" means nothing is saved, so the not-saved state is set without
        // reading any page list.
        if (fromJson == null || fromJson.size() <= 0) {
            Holder.setSuppressed(this.holder, false);
            Holder.setStatusText(this.holder, "收藏换乘方案");
        } else {
            keys:
            for (int i = 0; i < fromJson.size(); i++) {
                String urlSegment = (String) fromJson.get(i);

                String obj = (String) SharedPreUtil.getObj(Holder.getContext(this.holder), urlSegment + "listPage");
                List fromJson2 = new Gson().fromJson(obj ,new FavoritePageTypeToken(this).getType());
                if (fromJson2 == null || fromJson2.size() <= 0) {
                    Holder.setSuppressed(this.holder, false);
                    Holder.setStatusText(this.holder, "收藏换乘方案");
                } else {
                    int j = 0;
                    while (j < fromJson2.size()) {

                        // The selected page is refreshed from the "currentPage" preference on
                        // every step, with the adapter's current value as the default.
                        MyChangePagerAdapter_With_Dis.setSelectedPage(this.holder.adapter, SharedPreUtil.getIntValue(Holder.getContext(this.holder), "currentPage", MyChangePagerAdapter_With_Dis.getSelectedPage(this.holder.adapter)));
                        // A match under any saved key counts. For example, with keys ["A","B"],
                        // "AlistPage" = ["0","2"] and page 2, the match comes at j = 1 of key A.
                        if (("" + MyChangePagerAdapter_With_Dis.getSelectedPage(this.holder.adapter)).equals(fromJson2.get(j))) {
                            Holder.setSuppressed(this.holder, true);
                            Holder.setStatusText(this.holder, "取消收藏");
                            // A match ends both loops, so later keys cannot overwrite the
                            // favourite state.
                            break keys;
                        } else {
                            Holder.setSuppressed(this.holder, false);
                            Holder.setStatusText(this.holder, "收藏换乘方案");
                            j++;
                        }
                    }
                }
                Log.e("===shibushi", urlSegment + "eee" + MyChangePagerAdapter_With_Dis.getLineKey(this.holder.adapter));
            }
        }

        BottomAnimalView.show(Holder.getContext(this.holder), Holder.getStatusText(this.holder), "保存方案为图片", new BottomClickListener(this));
    }
}
