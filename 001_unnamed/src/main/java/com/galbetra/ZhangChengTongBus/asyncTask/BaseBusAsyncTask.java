/*
 * Turns a bus-API task result into onComplete or onError calls and then always calls onTodo.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.connection.busApi.BaseBusNetwork;

public abstract class BaseBusAsyncTask extends BaseAsyncTask {
	public BaseBusAsyncTask(Context context) {
		super(context);
		// This runs inside the superclass constructor, before the subclass's own constructor has
		// set its fields, and it does not stop the task from being executed.
		if (!hasNetwork()) {
			this.onError(getString(R.string.net_err));
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof BaseBusNetwork) {
			BaseBusNetwork baseBusNetwork = (BaseBusNetwork) result;
			// A success value of 1 delivers the payload. Any other value reports the info text,
			// and if that text is empty neither callback fires.
			if (baseBusNetwork.getSuccess() == 1) {
				onComplete(baseBusNetwork.getData());
			} else if (!TextUtils.isEmpty(baseBusNetwork.getInfo())) {
				onError(baseBusNetwork.getInfo());
			}
		}
		else if(result instanceof StationList){
			StationList stationList = (StationList) result;
			if(stationList != null){
				onComplete(stationList);
			}
		}else {
			// A null result, or any result that is not a BaseBusNetwork or StationList, reaches
			// this cast. Null skips onComplete.
			Station station = (Station) result;
			if(station != null){
				onComplete(station);
			}
		}
		// Runs after every outcome, including errors and empty results.
		onTodo();
	}
	public abstract void onTodo();

	public abstract void onComplete(Object result);

	public abstract void onError(String err);
}
