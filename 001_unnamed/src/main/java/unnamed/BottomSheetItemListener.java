/*
 * Forwards item clicks from an IOSSelectDialog to a BottomAnimalView bottom-sheet listener,
 * splitting them into the first option and every other option.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.untils.BottomAnimalView;

/**
 * Adapter from IOSSelectDialog item clicks to BottomAnimalView listener
 */
public final class BottomSheetItemListener implements IOSSelectDialog.IOSItemClickListenner {
    final BottomAnimalView.OnClickListenerBottom listener;

    public BottomSheetItemListener(BottomAnimalView.OnClickListenerBottom listener) {
        this.listener = listener;
    }

    @Override
    public boolean onItemClick(int position, String item) {
        // Position 0 goes to onClickFirst; any other position, e.g. 1 or 5, goes to onClickSecond.
        if (position == 0) {
            if (listener != null) {
                listener.onClickFirst();
            }
        } else {
            if (listener != null) {
                listener.onClickSecond();
            }
        }
        // Returns true even when the listener is null and no handler ran.
        return true;
    }

    @Override
    public boolean onCancelClick(String item) {
        return true;
    }
}
