/*
 * Background step of ShareAuthListener that calls the handler's doShare with the parent listener's
 * saved activity, content and share listener.
 */
package unnamed;

class ShareDoTask implements Runnable {
    final ShareAuthListener parent;

    ShareDoTask(ShareAuthListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.handler.doShare(parent.activity, parent.content, parent.listener);
    }
}
