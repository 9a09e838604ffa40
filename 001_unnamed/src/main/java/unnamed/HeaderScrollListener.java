/*
 * Scroll listener that moves a RecyclerViewHeader along with its list. On each scroll it passes dy
 * to RecyclerViewHeader.a, then sets the header's translationY to the negative of the value
 * RecyclerViewHeader.a returns for that header.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;

public class HeaderScrollListener extends
    RecyclerView.OnScrollListener {

    final RecyclerViewHeader header;

    public HeaderScrollListener(RecyclerViewHeader header) {
        this.header = header;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerViewHeader.a(header, dy);
        header.setTranslationY(-RecyclerViewHeader.a(header));
    }
}
