/*
 * Waits for a RecyclerView header view to be laid out, then adds an item decoration sized to the
 * header's height. It runs as a global layout listener and does nothing while the height is still
 * 0.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;

public class HeaderDecorationInstaller implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecyclerViewHeader header;
    final RecyclerView recyclerView;

    public HeaderDecorationInstaller(RecyclerViewHeader header, RecyclerView recyclerView) {
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        int headerHeight = header.getHeight();
        if (headerHeight > 0) {
            // remove the listener so the item decoration is added only once, after the header has a height
            if (Build.VERSION.SDK_INT >= 16) {
                // API 16 and later use removeOnGlobalLayoutListener; older releases only have
                // removeGlobalOnLayoutListener.
                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            // include the header's vertical margins in the decoration height
            if (RecyclerViewHeader.b(header)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                // A 120 px header with 8 px top and bottom margins gives a decoration height of
                // 136.
                headerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }

            // Index 0 places this decoration ahead of any decorations already added.
            recyclerView.addItemDecoration(header.new a(recyclerView.getLayoutManager(), headerHeight), 0);
        }
    }
}
