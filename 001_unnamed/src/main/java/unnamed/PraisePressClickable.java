/*
 * Clickable span for one name in a praise list. Tapping it reports the span's position to
 * PraiseListView's item-click listener, and the color goes to the SpannableClickable base.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.SpannableClickable;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.PraiseListView;

public class PraisePressClickable extends SpannableClickable {
    final PraiseListView praiseListView;
    final int position;

    public PraisePressClickable(PraiseListView praiseListView, int color, int position) {
        super(color);
        this.praiseListView = praiseListView;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        // If no listener is set, the tap is ignored.
        if (PraiseListView.getOnItemClickListener(praiseListView) != null) {
            PraiseListView.getOnItemClickListener(praiseListView).onClick(position);
        }
    }
}
