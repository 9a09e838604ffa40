/*
 * A Runnable that keeps the RecyclerViewHeader.c it was built with and, each time it runs, passes
 * it to the static RecyclerViewHeader.c.a method.
 */
package unnamed;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

public class HeaderCallTask implements Runnable {
    final RecyclerViewHeader.c header;

    public HeaderCallTask(RecyclerViewHeader.c header) {
        this.header = header;
    }

    @Override
    public void run() {
        RecyclerViewHeader.c.a(header);
    }
}
