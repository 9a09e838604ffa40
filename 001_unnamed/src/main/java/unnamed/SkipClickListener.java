package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty;

/**
 * "Skip": leaves the bind screen without binding a phone.
 */
public class SkipClickListener implements View.OnClickListener {
    final BindPhoneAty activity;

    public SkipClickListener(BindPhoneAty a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Only finishes this screen; it stores no choice, so nothing here records the skip.
        activity.finish();
    }
}
