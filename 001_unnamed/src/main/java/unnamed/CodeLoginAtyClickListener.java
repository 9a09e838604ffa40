/*
 * Passes clicks from a bound view to the login activity once ButterKnife's debouncing base class
 * lets them through, so a burst of taps yields one onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty$$ViewBinder;

public class CodeLoginAtyClickListener extends DebouncingOnClickListener {
    final CodeLoginAty$$ViewBinder binder;
    final CodeLoginAty activity;

    public CodeLoginAtyClickListener(CodeLoginAty$$ViewBinder binder, CodeLoginAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only doClick is overridden; the debounce check stays in the base class's onClick.
        activity.onClick(view);
    }
}
