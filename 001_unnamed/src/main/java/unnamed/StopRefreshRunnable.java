/*
 * Ends a pull-to-refresh: it calls the adapter's refresh callback if one is set, then hides the
 * spinner.
 */
package unnamed;

class StopRefreshRunnable implements Runnable {
    final SwipeRefreshListener refreshListener;

    StopRefreshRunnable(SwipeRefreshListener swipeRefreshListener) {
        this.refreshListener = swipeRefreshListener;
    }

    public void run() {
        if (this.refreshListener.holder.adapter.swipeRefreshListener != null) {
            this.refreshListener.holder.adapter.swipeRefreshListener.RefreshListener();
        }
        // The spinner is stopped even when no callback is registered.
        this.refreshListener.holder.swipeRefreshLayout.setRefreshing(false);
    }
}
