/*
 * Handles taps on the favourite stops list. The last row clears every saved stop and rebuilds the
 * list; any other row opens the stop board for that saved line and station.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.bus.CollectionEStop;

public class FavouriteItemClickListener extends OnBaseItemClickListener{
	final BusFragment fragment;
	public FavouriteItemClickListener(BusFragment fragment,Context context){
		super(context);
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		//delete all
		if (position == parent.getAdapter().getCount() - 1) {

			BusFragment.getCollectionManager(fragment).deletedAll();
			BusFragment.invokeBindFavourite(fragment);
			return;
		}

		// Rows above the last hold CollectionEStop items, whose line id, station id and line name
		// go to BusEstopActivity as extras under the keys below.
		CollectionEStop item = (CollectionEStop) parent.getAdapter().getItem(position);
		Intent mIntent = new Intent(context, BusEstopActivity.class);
		mIntent.putExtra("line_id", item.lineId);
		mIntent.putExtra("station_id", item.stationId);
		mIntent.putExtra("line_name_cur", item.lineName);
		fragment.startActivity(mIntent);
	}
}
