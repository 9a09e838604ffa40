/*
 * Handles the two options of the bottom sheet that FavoriteClickListener opens. The first option
 * toggles the selected page as a favourite in shared preferences. The second saves a screenshot of
 * the holder's scroll view as a JPEG. Favourites are stored as JSON string lists: "listUrl" holds
 * line keys, and each key plus "listPage" holds page numbers written as strings.
 * FavoriteClickListener computes the holder's suppressed flag just before showing the sheet, and
 * that flag decides which way the first option goes; this class never updates it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.BottomAnimalView;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.ViewtoBitmapUtils;

import java.util.ArrayList;
import java.util.List;

class BottomClickListener implements BottomAnimalView.OnClickListenerBottom {
    final FavoriteClickListener favoriteListener;

    BottomClickListener(FavoriteClickListener favoriteClickListener) {
        this.favoriteListener = favoriteClickListener;
    }

    /**
     * If the flag is set, the selected page is removed from every key's page list. Otherwise the
     * solution data is stored under the line key, the change model under the key plus "1", and the
     * page and key are appended to their lists.
     */
    public void onClickFirst() {

        if (Holder.isSuppressed(this.favoriteListener.holder)) {
            Toast.makeText(Holder.getContext(this.favoriteListener.holder), "取消收藏", 0).show();
            String str = (String) SharedPreUtil.getObj(Holder.getContext(this.favoriteListener.holder), "listUrl");
            // The TypeToken subclass carries the List<String> type that Gson needs for a generic
            // list. A null or empty result skips the removal entirely.
            List fromJson = new Gson().fromJson(str, new CancelUrlTypeToken(this).getType());
            if (fromJson != null && fromJson.size() > 0) {
                for (int i = 0; i < fromJson.size(); i++) {
                    String urlSegment = (String) fromJson.get(i);
                    String dbListPage = (String) SharedPreUtil.getObj(Holder.getContext(this.favoriteListener.holder), urlSegment + "listPage");
                    List fromJson2 = new Gson().fromJson(dbListPage, new CancelPageTypeToken(this).getType());
                    if (fromJson2 != null && fromJson2.size() > 0) {
                        for (int j = 0; j < fromJson2.size(); j++) {
                            // Pages are stored as strings, so the int is turned into text before
                            // comparing. For example, with ["1","3"] and page 3, index 1 is
                            // removed and ["1"] is written back.
                            if (((String) fromJson2.get(j)).equals("" + MyChangePagerAdapter_With_Dis.getSelectedPage(this.favoriteListener.holder.adapter))) {
                                fromJson2.remove(j);
                                String pageJson = new Gson().toJson(fromJson2);
                                SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), urlSegment + "listPage", pageJson);
                            }
                        }
                    }
                }
                // Cancelling leaves the key in "listUrl" even when its page list becomes empty;
                // FavoriteClickListener treats an empty page list as not saved.
                return;
            }
            return;
        }
        Toast.makeText(Holder.getContext(this.favoriteListener.holder), "收藏成功", 0).show();
        // Solution data goes under the line key itself, and the change model under the same key
        // with "1" appended.
        SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter), MyChangePagerAdapter_With_Dis.getSolutionData(this.favoriteListener.holder.adapter));
        SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter) + "1", MyChangePagerAdapter_With_Dis.getChangeSolutionModel(this.favoriteListener.holder.adapter));
        String listPageData = (String) SharedPreUtil.getObj(Holder.getContext(this.favoriteListener.holder), MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter) + "listPage");
        List fromJson3 = new Gson().fromJson(listPageData, new SavePageTypeToken(this).getType());
        // With no saved pages, a fresh one-item list is written. For example, key K and page 4
        // give "KlistPage" = ["4"], and a later page 6 makes it ["4","6"].
        if (fromJson3 == null || fromJson3.size() <= 0) {
            Gson gson = new Gson();
            List arrayList = new ArrayList();
            arrayList.add("" + MyChangePagerAdapter_With_Dis.getSelectedPage(this.favoriteListener.holder.adapter));
            String str2 = gson.toJson(arrayList);
            SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter) + "listPage", str2);
        } else {
            fromJson3.add("" + MyChangePagerAdapter_With_Dis.getSelectedPage(this.favoriteListener.holder.adapter));
            String str5 = new Gson().toJson(fromJson3);
            SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter) + "listPage", str5);
        }
        String pendingName = (String) SharedPreUtil.getObj(Holder.getContext(this.favoriteListener.holder), "listUrl");
        List fromJson4 = new Gson().fromJson(pendingName, new SaveUrlTypeToken(this).getType());
        if (fromJson4 == null || fromJson4.size() <= 0) {
            Gson gson = new Gson();
            // When "listUrl" is empty, the list from getPendingNames is cleared and reused as a
            // buffer, so the stored list becomes just the current key.
            MyChangePagerAdapter_With_Dis.getPendingNames(this.favoriteListener.holder.adapter).clear();
            MyChangePagerAdapter_With_Dis.getPendingNames(this.favoriteListener.holder.adapter).add(MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter));
            String str = gson.toJson(MyChangePagerAdapter_With_Dis.getPendingNames(this.favoriteListener.holder.adapter));
            SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), "listUrl", str);
            return;
        }
        // Otherwise the key is appended to the stored list without checking whether it is already
        // there.
        fromJson4.add(MyChangePagerAdapter_With_Dis.getLineKey(this.favoriteListener.holder.adapter));
        String pendingNames = new Gson().toJson(fromJson4);
        SharedPreUtil.saveObj(Holder.getContext(this.favoriteListener.holder), "listUrl", pendingNames);
    }

    /**
     * Plays the shutter sound, then captures the scroll view as a bitmap, compresses it and saves
     * it through the adapter under a millisecond timestamp name such as 1234567890123.jpg. Any
     * exception is logged and the failure toast is shown instead of the success one.
     */
    @TargetApi(16)
    public void onClickSecond() {
        MyChangePagerAdapter_With_Dis.getShutterSound(this.favoriteListener.holder.adapter).play(0);
        try {
            Bitmap ScreenHotBitmap = ViewtoBitmapUtils.compressImage(ViewtoBitmapUtils.getBitmapByView(this.favoriteListener.holder.scrollView));
            long Sysdate = System.currentTimeMillis();
            this.favoriteListener.holder.adapter.saveFile(ScreenHotBitmap, Sysdate + ".jpg", "photo");
            Toast.makeText(Holder.getContext(this.favoriteListener.holder), "保存成功", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("onClick: ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(Holder.getContext(this.favoriteListener.holder), "保存失败", 0).show();
        }
    }
}
