/*
 * Shows or hides a list on each tap and swaps the arrow icon to match, keeping the state in the
 * holder's canShowDown flag. When the flag is true, the list becomes visible with the up arrow and
 * the flag is cleared. Otherwise the flag is set, the down arrow shows and the list goes GONE. A
 * true flag therefore means the next tap will show the list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.app.bus.R;

public class ListToggleClickListener2 implements View.OnClickListener {
    final Holder holder;
    final ListView listView;
    final ImageView arrowView;

    public ListToggleClickListener2(Holder holder, ListView listView, ImageView arrowView) {
        this.holder = holder;
        this.listView = listView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View view) {
        if (Holder.isCanShowDown(holder)) {
            Holder.setCanShowDown(holder, false);
            listView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.mipmap.icon_list_up_p);
        } else {
            Holder.setCanShowDown(holder, true);
            arrowView.setImageResource(R.mipmap.icon_list_down_p);
            listView.setVisibility(View.GONE);
        }
    }
}
