/*
 * Delete button handler for the offline-map dialog: it removes the city's offline map, clears its
 * download record, resets its progress fields, notifies download listeners, refreshes the manager
 * list and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

class OfflineDeleteClickListener implements View.OnClickListener {

    final OfflineCityItemClickListener parent;
    final City city;
    final Dialog dialog;

    OfflineDeleteClickListener(OfflineCityItemClickListener cityItemClickListener, City city, Dialog dialog) {
        this.parent = cityItemClickListener;
        this.city = city;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MapOfflineActivity.getMapOfflineManager(parent.activity).delCity(city.name);
        DownloadManager.getInstance(MapOfflineActivity.getManagerContext(parent.activity)).clearDownLoad(city.name);
        // Progress, size and state are zeroed before the notification below, so listeners see the
        // city as not downloaded.
        city.progress = 0;
        city.downSize = 0.0;
        city.downState = 0;
        DownloadManager.getInstance(MapOfflineActivity.getSearchContext(parent.activity)).clearDownList();
        DownloadManager.getInstance(MapOfflineActivity.getListContext(parent.activity)).notifyDownloadStateChanged(city);
        // Refresh runs after the reset so the manager list redraws from the zeroed city.
        MapOfflineActivity.refreshManagerDown(parent.activity);
        dialog.dismiss();
    }
}
