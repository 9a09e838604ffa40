package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityMapOfflineManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline maps through Baidu's MKOfflineMap, by city name. City.downState follows MKOLUpdateElement's
 * status: 0 none, 1 downloading, 2 waiting, 3 paused, 4 finished, 5 failed; sizes are in MB.
 * Observers hear of state changes and progress; the city_mapoffline table keeps the state.
 */
public class DownloadManager implements MKOfflineMapListener {

    public interface DownloadObserver {
        void onDownloadStateChanged(City city);

        void onDownloadProgressed(City city);
    }

    /**
     * Public and static; recycleInstance clears it, so the next getInstance builds a new manager
     * with a new MKOfflineMap.
     */
    public static DownloadManager instance;
    private final Context context;
    private final MKOfflineMap offlineMap = new MKOfflineMap();
    private final CityMapOfflineManager mapOfflineManager;
    private final List<DownloadObserver> observers = new ArrayList<DownloadObserver>();
    /** The City objects of the downloads started here, by Baidu city id. */
    private final Map<Integer, City> downList = new HashMap<Integer, City>();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton never holds on to an activity.
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private DownloadManager(Context context) {
        this.context = context;
        mapOfflineManager = new CityMapOfflineManager(context);
        // Registers this object as the listener; onGetOfflineMapState only receives callbacks
        // after this call.
        offlineMap.init(this);
    }

    public void recycleInstance() {
        // Once destroyed, this manager must not be used again; callers should get a new one from
        // getInstance.
        offlineMap.destroy();
        instance = null;
    }

    public void registerObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unRegisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public void notifyDownloadStateChanged(City city) {
        // Loops over a copy so an observer can unregister inside its callback without a
        // ConcurrentModificationException.
        for (DownloadObserver observer : new ArrayList<DownloadObserver>(observers)) {
            observer.onDownloadStateChanged(city);
        }
    }

    private void notifyDownloadProgressed(City city) {
        for (DownloadObserver observer : new ArrayList<DownloadObserver>(observers)) {
            observer.onDownloadProgressed(city);
        }
    }

    /** Baidu's id of the city, -1 when it has no offline map. */
    private int cityId(String name) {
        ArrayList<MKOLSearchRecord> records = offlineMap.searchCity(name);
        // Uses the id of the first search result.
        return records == null || records.isEmpty() ? -1 : records.get(0).cityID;
    }

    private static void fill(City city, MKOLUpdateElement e) {
        // Converts bytes to MB by dividing by 1024 * 1024; for example, 52428800 bytes gives 50.0.
        city.totalSize = e.serversize / 1048576.0;
        city.downSize = e.size / 1048576.0;
        city.progress = e.ratio;
        city.update = e.update;
        // Every status from eOLDSMd5Error to eOLDSMissData counts as failed (5). Installing counts
        // as downloading (1). All other statuses are kept as Baidu reports them.
        city.downState = e.status >= MKOLUpdateElement.eOLDSMd5Error && e.status <= MKOLUpdateElement.eOLDSMissData ? 5
                : e.status == MKOLUpdateElement.eOLDSInstalling ? 1 : e.status;
    }

    /** Every city with offline map data on the device. */
    public List<City> getAllUpdateInfo() {
        List<City> cities = new ArrayList<City>();
        ArrayList<MKOLUpdateElement> all = offlineMap.getAllUpdateInfo();
        if (all != null) {
            for (MKOLUpdateElement e : all) {
                City city = new City();
                city.name = e.cityName;
                fill(city, e);
                cities.add(city);
            }
        }
        return cities;
    }

    /** Sets the city's download fields from its data on the device (unchanged when there is none). */
    public void getSingleUpdateInfo(City city) {
        int id = cityId(city.name);
        MKOLUpdateElement e = id < 0 ? null : offlineMap.getUpdateInfo(id);
        if (e != null) {
            fill(city, e);
        }
    }

    /** Size in MB of the city's offline map, 0 when there is none. */
    public double countCitySize(String name) {
        ArrayList<MKOLSearchRecord> records = offlineMap.searchCity(name);
        return records == null || records.isEmpty() ? 0 : records.get(0).size / 1048576.0;
    }

    /** True when the city's offline map is fully on the device. */
    public boolean isExitOfflineMap(City city) {
        int id = cityId(city.name);
        MKOLUpdateElement e = id < 0 ? null : offlineMap.getUpdateInfo(id);
        return e != null && e.status == MKOLUpdateElement.FINISHED;
    }

    /** Starts (or resumes) the city's download; it waits until Baidu reports progress. */
    public void download(City city) {
        int id = cityId(city.name);
        // Nothing is recorded or announced when the city has no offline map or Baidu refuses to
        // start.
        if (id < 0 || !offlineMap.start(id)) {
            return;
        }
        downList.put(id, city);
        // Set to waiting (2) until Baidu's first callback reports the real status.
        city.downState = 2;
        // Updates the existing row for this city name or inserts one, so each city has a single
        // row.
        if (mapOfflineManager.isAlreadyInTable(city.name)) {
            mapOfflineManager.updateCityMapState(city);
        } else {
            mapOfflineManager.insert(city);
        }
        notifyDownloadStateChanged(city);
    }

    public void pauseDownLoad(City city) {
        int id = cityId(city.name);
        if (id >= 0) {
            offlineMap.pause(id);
        }
        // The state is set and saved even when the city has no id and nothing was paused.
        city.downState = 3;
        mapOfflineManager.updateCityMapState(city);
        notifyDownloadStateChanged(city);
    }

    /** Drops a waiting download and its data. */
    public void cancelDownload(City city) {
        // Removes the data from the device and from downList first, then deletes the table row
        // instead of resetting it.
        clearDownLoad(city.name);
        city.downState = 0;
        city.progress = 0;
        city.downSize = 0;
        mapOfflineManager.delCity(city.name);
        notifyDownloadStateChanged(city);
    }

    /** Removes the city's offline map data from the device. */
    public void clearDownLoad(String name) {
        int id = cityId(name);
        if (id >= 0) {
            offlineMap.remove(id);
            downList.remove(id);
        }
    }

    public void clearDownList() {
        downList.clear();
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        // Only download and update progress is handled; all other callback types are ignored.
        if (type != MKOfflineMap.TYPE_DOWNLOAD_UPDATE) {
            return;
        }
        // For TYPE_DOWNLOAD_UPDATE, state holds the Baidu city id.
        MKOLUpdateElement e = offlineMap.getUpdateInfo(state);
        if (e == null) {
            return;
        }
        City city = downList.get(state);
        // A download not started through this object gets a new City, so observers receive a
        // different object than the one the screen holds.
        if (city == null) {
            city = new City();
            city.name = e.cityName;
        }
        // Read before fill so a status change can be told apart from plain progress.
        int oldState = city.downState;
        fill(city, e);
        mapOfflineManager.updateCityMapState(city);
        // A finished download leaves downList, and "update_offline_manager" is broadcast.
        if (city.downState == 4) {
            downList.remove(state);
            context.sendBroadcast(new Intent("update_offline_manager"));
        }
        // Each callback sends exactly one notification: a state change or a progress update.
        if (city.downState != oldState) {
            notifyDownloadStateChanged(city);
        } else {
            notifyDownloadProgressed(city);
        }
    }
}
