/*
 * Passes clicks bound for a SystemAddRetActivity to the activity's onClick, once the debouncing
 * base class accepts them; repeated clicks it rejects never reach the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity$$ViewBinder;

public class SystemAddRetDebounceClickListener extends DebouncingOnClickListener {
    final SystemAddRetActivity$$ViewBinder binder;
    final SystemAddRetActivity target;

    public SystemAddRetDebounceClickListener(SystemAddRetActivity$$ViewBinder binder, SystemAddRetActivity activity) {
        super();
        this.binder = binder;
        target = activity;
    }

    /**
     * Only accepted clicks arrive here; the activity chooses the action from the view it is given.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
