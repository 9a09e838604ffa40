/*
 * Handles a choice in EstopSettingActivity's arrive-position dialog. When the chosen index differs
 * from the stored one, it stores the index and passes it to DialogTODO under the key
 * sp_arrive_pos. The dialog is dismissed either way.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopArriveDialogListener implements DialogInterface.OnClickListener {
    final EstopSettingActivity activity;

    public EstopArriveDialogListener(EstopSettingActivity estopsettingactivity) {
        this.activity = estopsettingactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Picking the entry that is already selected only closes the dialog.
        if (EstopSettingActivity.getArrivePos(this.activity) != i) {
            EstopSettingActivity.setArrivePos(this.activity, i);
            this.activity.DialogTODO(i, "sp_arrive_pos");
        }
        dialogInterface.dismiss();
    }
}
