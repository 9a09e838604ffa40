/*
 * Watches a RecyclerView's children and, on every detach, posts a HeaderUpdateTask to that
 * RecyclerView's message queue; attach events do nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

public class HeaderAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Package-visible fields, so HeaderUpdateTask, which is handed this listener, can reach both
     * views.
     */
    final RecyclerViewHeader header;
    final RecyclerView recyclerView;

    public HeaderAttachListener(RecyclerViewHeader header, RecyclerView recyclerView) {
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    // Defers the header update until the layout pass has finished.
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        recyclerView.post(new HeaderUpdateTask(this));
    }
}
