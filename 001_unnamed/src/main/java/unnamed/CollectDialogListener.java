/*
 * Handles the two buttons of the bottom dialog for one transfer-plan page. The first button
 * removes or adds this page's position in the collected list, depending on Holder.isRefreshing,
 * which CollectToggleClickListener sets true when the position is already stored. Collected
 * positions are kept in a shared-preference list of CollectLineBean under the key
 * collect_change_list, one bean per route title, matched on the text after the title's last '%'.
 * The second button renders the holder's scroll view to a compressed bitmap and saves it as a jpg.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.adapter.onclick.CollectLineBean;
import com.galbetra.ZhangChengTongBus.untils.BottomAnimalView;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.ViewtoBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectDialogListener implements BottomAnimalView.OnClickListenerBottom {
    final Holder holder;
    /**
     * Page position that is added to or removed from the matching bean's position list.
     */
    final int position;

    public CollectDialogListener(Holder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClickFirst() {
        CollectLineBean collectLineBean;
        Object obj;
        // A true flag means the position is already collected, so this branch removes it;
        // otherwise the code after the branch adds it.
        if (Holder.isRefreshing(this.holder)) {
            int i;
            obj = SharedPreUtil.getObj(Holder.getHolderContext(this.holder), "collect_change_list");
            // With nothing stored there is nothing to remove, so the method returns without a
            // toast.
            if (obj != null) {
                List<CollectLineBean> list = (List) obj;
                i = 0;
                int i2 = -1;
                while (i < list.size()) {
                    collectLineBean = (CollectLineBean) list.get(i);
                    // Both strings are cut after their last '%'; with no '%' lastIndexOf gives -1
                    // and the whole string is compared. Example: 'a%X' and 'b%X' both reduce to
                    // 'X' and match.
                    if (MyChangePagerAdapter.getTitle(this.holder.adapter).substring(MyChangePagerAdapter.getTitle(this.holder.adapter).lastIndexOf("%") + 1).equals(collectLineBean.getWorkUrl().substring(collectLineBean.getWorkUrl().lastIndexOf("%") + 1))) {
                        i2 = i;
                        break;
                    }
                    i++;
                }
                // With no matching bean the method returns without saving or showing a toast.
                if (i2 != -1) {
                    collectLineBean = (CollectLineBean) list.get(i2);
                    List<Integer> list2 = collectLineBean.getPostionList();
                    for (i = 0; i < list2.size(); i++) {
                        if (list2.get(i).equals(Integer.valueOf(this.position))) {
                            list2.remove(i);
                        }
                    }
                    collectLineBean.setPostionList(list2);
                    // The bean was changed inside the stored list, so the whole list is written
                    // back under the same key.
                    SharedPreUtil.saveObj(Holder.getHolderContext(this.holder), "collect_change_list", list);
                    Toast.makeText(Holder.getHolderContext(this.holder), "取消收藏", 0).show();
                    return;
                }
                return;
            }
            return;
        }
        Toast.makeText(Holder.getHolderContext(this.holder), "收藏成功", 0).show();
        // Before the index list is updated, the adapter's solution data is stored under the title
        // and its route solution under the title with "1" appended.
        SharedPreUtil.saveObj(Holder.getHolderContext(this.holder), MyChangePagerAdapter.getTitle(this.holder.adapter), MyChangePagerAdapter.getSolutionData(this.holder.adapter));
        SharedPreUtil.saveObj(Holder.getHolderContext(this.holder), MyChangePagerAdapter.getTitle(this.holder.adapter) + "1", MyChangePagerAdapter.getRouteSolution(this.holder.adapter));
        obj = SharedPreUtil.getObj(Holder.getHolderContext(this.holder), "collect_change_list");
        // Starts from an empty list when nothing has been stored yet.
        List<CollectLineBean> list3 = new ArrayList();
        if (obj != null) {
            list3 = (List) obj;
        }
        int i3 = 0;
        while (i3 < list3.size()) {
            collectLineBean = (CollectLineBean) list3.get(i3);
            if (MyChangePagerAdapter.getTitle(this.holder.adapter).substring(MyChangePagerAdapter.getTitle(this.holder.adapter).lastIndexOf("%") + 1).equals(collectLineBean.getWorkUrl().substring(collectLineBean.getWorkUrl().lastIndexOf("%") + 1))) {
                break;
            }
            i3++;
        }
        // When no bean matches, the loop runs to the end, so an index equal to the size becomes
        // -1, the not-found marker.
        if (i3 == list3.size()) {
            i3 = -1;
        }
        // An existing bean gains this position. Otherwise a new bean keeps the full title as its
        // work url, with a one-element position list. Example: collecting position 2 of a new
        // route stores positions [2].
        if (i3 != -1) {
            collectLineBean = (CollectLineBean) list3.get(i3);
            List<Integer> list4 = collectLineBean.getPostionList();
            list4.add(Integer.valueOf(this.position));
            collectLineBean.setPostionList(list4);
        } else {
            collectLineBean = new CollectLineBean();
            collectLineBean.setWorkUrl(MyChangePagerAdapter.getTitle(this.holder.adapter));
            List<Integer> arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(this.position));
            collectLineBean.setPostionList(arrayList);
            list3.add(collectLineBean);
        }
        SharedPreUtil.saveObj(Holder.getHolderContext(this.holder), "collect_change_list", list3);
    }

    @Override
    @TargetApi(16)
    public void onClickSecond() {
        MyChangePagerAdapter.getSound(this.holder.adapter).play(0);
        try {
            // The adapter saves the bitmap under the current time in milliseconds plus ".jpg" in
            // "/photo", for example 12345.jpg. Any exception logs the message and shows the
            // failure toast in place of the success toast.
            Bitmap bitmap = ViewtoBitmapUtils.compressImage(ViewtoBitmapUtils.getBitmapByView(this.holder.scrollView));
            long time = System.currentTimeMillis();
            this.holder.adapter.saveFile(bitmap, time + ".jpg", "/photo");
            Toast.makeText(Holder.getHolderContext(this.holder), "保存成功", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("onClick: ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(Holder.getHolderContext(this.holder), "保存失败", 0).show();
        }
    }
}
