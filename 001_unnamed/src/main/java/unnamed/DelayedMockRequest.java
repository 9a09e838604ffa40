/*
 * Blocks its thread for two seconds, then hands the listener, if there is one, a fixed list of
 * seven strings, item1 to item7, through onSuccess.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.biz.OnRequestListener;
import com.galbetra.ZhangChengTongBus.biz.RequestBiziml;

import java.util.ArrayList;

public class DelayedMockRequest implements Runnable{
	final RequestBiziml request;
	final OnRequestListener listener;

	public DelayedMockRequest(RequestBiziml result,OnRequestListener list){
		this.request = result;
		this.listener = list;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			ArrayList<String> data = new ArrayList<String>();
			for (int i = 1; i < 8; i++) {
				data.add("item" + i);
			}
			if (listener != null) {
				listener.onSuccess(data);
			}
		} catch (Exception e) {
			// Any exception, an interrupted sleep included, is only printed and the listener hears
			// nothing.
			e.printStackTrace();
		}
	}
}
