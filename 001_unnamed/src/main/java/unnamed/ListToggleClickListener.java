/*
 * Toggles a ListView between shown and hidden on each click and swaps the arrow icon to match,
 * keeping the state in the holder's flag.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.R;

public class ListToggleClickListener implements OnClickListener {
    final ListView listView;
    final ImageView arrowView;
    final Holder holder;

    public ListToggleClickListener(Holder holder, ListView listView, ImageView imageView) {
        this.holder = holder;
        this.listView = listView;
        this.arrowView = imageView;
    }

    public void onClick(View v) {
        // A true flag means the list is collapsed: the click clears it, shows the list and points
        // the arrow up. Otherwise it sets the flag, hides the list with GONE so it takes no space,
        // and points the arrow down.
        if (Holder.getFlag(this.holder)) {
            Holder.setFlag(this.holder, false);
            this.listView.setVisibility(View.VISIBLE);
            this.arrowView.setImageResource(R.mipmap.icon_list_up_p);
            return;
        }
        Holder.setFlag(this.holder, true);
        this.arrowView.setImageResource(R.mipmap.icon_list_down_p);
        this.listView.setVisibility(View.GONE);
    }
}
