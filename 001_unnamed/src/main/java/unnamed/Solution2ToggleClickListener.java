/*
 * Shows or hides the holder's lv_solution2 list on each click and swaps the arrow icon, keeping
 * the state in the holder's walkEnabled flag.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.R;

public class Solution2ToggleClickListener implements OnClickListener {
    final ImageView arrowView;
    final Holder holder;

    public Solution2ToggleClickListener(Holder holder, ImageView imageView) {
        this.holder = holder;
        this.arrowView = imageView;
    }

    public void onClick(View v) {
        // When walkEnabled is true the click clears it, shows the list and sets the up arrow. When
        // false it sets the flag, hides the list with GONE and sets the down arrow.
        if (Holder.isWalkEnabled(this.holder)) {
            Holder.setWalkEnabled(this.holder, false);
            this.holder.lv_solution2.setVisibility(View.VISIBLE);
            this.arrowView.setImageResource(R.mipmap.icon_list_up_p);
            return;
        }
        Holder.setWalkEnabled(this.holder, true);
        this.arrowView.setImageResource(R.mipmap.icon_list_down_p);
        this.holder.lv_solution2.setVisibility(View.GONE);
    }
}
