/*
 * Shows or hides the holder's second-solution list on each tap and swaps the arrow icon to match,
 * keeping the state in the holder's visible flag. A true flag shows the list and clears the flag;
 * a false flag hides the list and sets it. The flag is therefore the reverse of the list's
 * visibility.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.app.bus.R;

public class Solution2ToggleClickListener2 implements View.OnClickListener {
    final Holder holder;
    final ImageView arrowView;

    public Solution2ToggleClickListener2(Holder holder, ImageView arrowView) {
        this.holder = holder;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        if (Holder.isVisible(holder)) {
            Holder.setVisible(holder, false);
            holder.lv_solution2.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.mipmap.icon_list_up_p);
        } else {
            Holder.setVisible(holder, true);
            arrowView.setImageResource(R.mipmap.icon_list_down_p);
            holder.lv_solution2.setVisibility(View.GONE);
        }
    }
}
