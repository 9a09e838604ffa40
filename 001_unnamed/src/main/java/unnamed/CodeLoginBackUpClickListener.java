/*
 * Bridges a view bound by the backup login screen's view binder to the activity's onClick, with
 * ButterKnife's debouncing base class filtering rapid repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp$$ViewBinder;

public class CodeLoginBackUpClickListener extends DebouncingOnClickListener {
    final CodeLoginAtyBackUp$$ViewBinder binder;
    final CodeLoginAtyBackUp activity;

    public CodeLoginBackUpClickListener(CodeLoginAtyBackUp$$ViewBinder binder, CodeLoginAtyBackUp activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the base class accepts; the activity gets the original view.
        activity.onClick(view);
    }
}
