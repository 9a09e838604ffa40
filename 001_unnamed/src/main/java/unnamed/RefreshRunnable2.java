/*
 * Sends the empty message 0 to the fragment's handler; NearbyHandler answers that code with the
 * list-height animation.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class RefreshRunnable2 implements Runnable {
    final NearByFragment fragment;

    public RefreshRunnable2(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NearByFragment.getHandler(fragment).sendEmptyMessage(0);
    }
}
