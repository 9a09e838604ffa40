/*
 * Confirm action of a dialog: it stops playback, cancels a pending stop if there is one, and, when
 * audio was enabled, turns audio off and clears requestStation.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DefDialogCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;

public class StopDialogCallback extends DefDialogCallback {
    final  BusEStopAty activity;

    public StopDialogCallback(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        SoundUtils.stop();
        if (activity.isPendingStop()) {
            activity.cancelPendingStop();
        }
        // The flags are cleared only when audio was enabled, so a confirm with audio already off
        // leaves requestStation unchanged.
        if (activity.isAudioEnabled()) {
            activity.requestStation = false;
            activity.audioEnabled = false;
        }
    }
}
