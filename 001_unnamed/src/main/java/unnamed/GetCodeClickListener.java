/*
 * Routes debounced clicks from a BindPhoneAty view binding to the activity's onClick, which tells
 * the buttons apart by the view passed in.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty;
import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty$$ViewBinder;

/**
 * Debounced click binding sent to the bind screen's shared onClick.
 */
public class GetCodeClickListener extends DebouncingOnClickListener {
    final BindPhoneAty$$ViewBinder binder;
    final BindPhoneAty activity;

    public GetCodeClickListener(BindPhoneAty$$ViewBinder binder, BindPhoneAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only through DebouncingOnClickListener, so taps in quick succession are
        // collapsed before this call.
        activity.onClick(view);
    }
}
