/*
 * AsyncTask that does no background work, then reports its result to the listener's loadSuccess on
 * the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;

public class CircleLoadTask extends AsyncTask<Object, Integer, Object> {
  final CircleModel model;
  
  final IDataRequestListener listener;
  
  public CircleLoadTask(CircleModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  protected Object doInBackground(Object... params) {
    // Because null is returned here, onPostExecute always hands null to loadSuccess, and the
    // listener must be non-null.
    return null;
  }
  
  protected void onPostExecute(Object result) {
    this.listener.loadSuccess(result);
  }
}
