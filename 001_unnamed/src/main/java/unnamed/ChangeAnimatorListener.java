/*
 * Blocks the from/to swap through changeEnabled while the swap animation runs, and on its end sets
 * each box's hint to match the new order.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.app.bus.R;

/**
 * @Description: 设置swap中的动画监听状态已经hint
 */
public class ChangeAnimatorListener implements Animator.AnimatorListener{
	final BusFragment fragment;

	public ChangeAnimatorListener(BusFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onAnimationStart(Animator animation) {
		fragment.changeEnabled = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		fragment.changeEnabled = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.changeEnabled = true;
		// With defaultOrder true the from box hints input_from and the to box input_to; false
		// swaps the two hints.
		BusFragment.getHolder(fragment).getEdtFrom().setHint(fragment.defaultOrder ? R.string.input_from : R.string.input_to);
		BusFragment.getHolder(fragment).getEdtTo().setHint(fragment.defaultOrder ? R.string.input_to : R.string.input_from);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// A cancelled animation re-enables swapping but leaves the hints as they were.
		fragment.changeEnabled = true;
	}
}
