/*
 * Handler that reacts only to message 0, which RefreshRunnable2 sends, by running the fragment's
 * list-height animation. Any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearbyHandler extends Handler {
    final NearByFragment fragment;

    public NearbyHandler(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                NearByFragment.animateListHeightFor(fragment);
                break;
        }
    }
}
