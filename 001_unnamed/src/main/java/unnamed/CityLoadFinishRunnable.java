/*
 * Dismisses the task's progress dialog, clears the task's reference to it, then finishes the
 * task's context, which must be an Activity or the cast throws.
 */
package unnamed;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;

public class CityLoadFinishRunnable implements Runnable{
	final getCityDetailAsynTask task;

	public CityLoadFinishRunnable(getCityDetailAsynTask p){
		this.task = p;
	}

	@Override
	public void run() {
		getCityDetailAsynTask.getProgressDialog(task).dismiss();
		getCityDetailAsynTask.setProgressDialog(task, null);
		((Activity) getCityDetailAsynTask.getContext(task)).finish();
	}
}
