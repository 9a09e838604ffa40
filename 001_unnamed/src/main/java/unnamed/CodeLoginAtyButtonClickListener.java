/*
 * Relays a debounced click to the login activity: ButterKnife's base class drops taps that arrive
 * before it re-enables itself, then calls doClick here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty$$ViewBinder;

public class CodeLoginAtyButtonClickListener extends DebouncingOnClickListener {
    final CodeLoginAty$$ViewBinder binder;
    final CodeLoginAty activity;

    public CodeLoginAtyButtonClickListener(CodeLoginAty$$ViewBinder binder, CodeLoginAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed on unchanged, so the activity's single onClick sees which
        // widget fired.
        activity.onClick(view);
    }
}
