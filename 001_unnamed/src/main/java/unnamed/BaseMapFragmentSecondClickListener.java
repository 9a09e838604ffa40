/*
 * Sends a debounced click to the fragment's onClick_ method, the same handler the other
 * BaseMapFragment listeners use; clicks coming in before the base class re-enables clicking are
 * ignored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment$$ViewBinder;

public class BaseMapFragmentSecondClickListener extends DebouncingOnClickListener {
	final BaseMapFragment fragment;
	final BaseMapFragment$$ViewBinder binder;
	public BaseMapFragmentSecondClickListener(BaseMapFragment$$ViewBinder binder, BaseMapFragment map){
		this.binder = binder;
		this.fragment = map;
	}
	@Override
	public void doClick(View view) {
		fragment.onClick_(view);
	}

}
