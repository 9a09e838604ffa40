/*
 * Sends debounced clicks to the backup login activity's onClick; the ButterKnife base class
 * suppresses repeated taps until it re-enables itself, then invokes doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp$$ViewBinder;

public class CodeLoginBackUpButtonClickListener extends DebouncingOnClickListener {
    final CodeLoginAtyBackUp$$ViewBinder binder;
    final CodeLoginAtyBackUp activity;

    public CodeLoginBackUpButtonClickListener(CodeLoginAtyBackUp$$ViewBinder binder, CodeLoginAtyBackUp activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded as received, leaving the activity to decide what the tap means.
        activity.onClick(view);
    }
}
