/*
 * A Runnable that, when run, takes the holder's header, gets a RecyclerViewHeader.c for it from
 * RecyclerViewHeader.b and passes that to c.a. It then calls RecyclerViewHeader.a on the same
 * header, so those two calls happen in that order.
 */
package unnamed;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

class HeaderUpdateTask implements Runnable {
    final HeaderAttachListener holder;

    HeaderUpdateTask(HeaderAttachListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        RecyclerViewHeader.c observer = RecyclerViewHeader.b(holder.header);
        RecyclerViewHeader.c.a(observer);
        RecyclerViewHeader.a(holder.header);
    }
}
