/*
 * Item click listener for the offline-map city list that opens a confirmation dialog docked at the
 * bottom of the screen for the tapped city. The delete button goes to OfflineDeleteClickListener
 * and the cancel button to OfflineCancelClickListener, both given the same dialog so they can
 * dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

public class OfflineCityItemClickListener implements AdapterView.OnItemClickListener {

    final MapOfflineActivity activity;

    public OfflineCityItemClickListener(MapOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter's item at the clicked position is taken to be a City.
        final City city = (City) adapterView.getAdapter().getItem(i);
        final Dialog dialog = new Dialog(activity, R.style.dialog_noframe);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.item_mapoffline_manager);
        window.setBackgroundDrawableResource(R.color.translate);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content and the dialog anchored to the bottom by the next line.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
        final Button del = (Button) dialog.findViewById(R.id.btn_mapoffline_del);
        final Button cancel = (Button) dialog.findViewById(R.id.btn_mapoffline_cancel);
        final TextView tv = (TextView) dialog.findViewById(R.id.tv_city_mapoffline);
        // Prompt text is the city name followed by the localized delete string.
        tv.setText(city.name + activity.getString(R.string.map_offline_del));
        del.setOnClickListener(new OfflineDeleteClickListener(this, city, dialog));
        cancel.setOnClickListener(new OfflineCancelClickListener(this, dialog));
        dialog.show();
    }
}
