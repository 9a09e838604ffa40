/*
 * Ends a swipe refresh posted by HolderRefreshListener. It calls the adapter's refresh listener
 * when one is set, then stops the refresh spinner.
 */
package unnamed;

class RefreshDoneRunnable implements Runnable {
    final HolderRefreshListener outer;

    RefreshDoneRunnable(HolderRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.holder.adapter.swipeRefreshListener != null) {
            outer.holder.adapter.swipeRefreshListener.RefreshListener();
        }
        outer.holder.sw.setRefreshing(false);
    }
}
