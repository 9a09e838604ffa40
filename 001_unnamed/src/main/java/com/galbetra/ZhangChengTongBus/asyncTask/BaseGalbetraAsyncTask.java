/*
 * Turns a task result into onComplete or onError calls and then always calls onToDo.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.util.List;

public abstract class BaseGalbetraAsyncTask extends BaseAsyncTask {
	public BaseGalbetraAsyncTask(Context context) {
		super(context);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof BaseNetwork) {
			BaseNetwork baseNetwork = (BaseNetwork) result;
			// A success value of 1 delivers the data. Otherwise a non-empty info string goes to
			// onError, and an empty one triggers neither callback.
			if (baseNetwork.getSuccess() == 1) {
				onComplete(baseNetwork.getData());
			} else if (!TextUtils.isEmpty(baseNetwork.getInfo())) {
				onError(baseNetwork.getInfo());
			}
		} else {
			List list = (List) result;
			// A null or empty list triggers no onComplete.
			if (list != null && !list.isEmpty()) {
				onComplete(list);
			}
		}
		onToDo();
	}

	public abstract void onToDo();

	public abstract void onComplete(Object result);

	public abstract void onError(String err);
}
