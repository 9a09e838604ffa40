package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.untils.NotifyUtils;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;
import com.galbetra.app.bus.model.bus.Station;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.ArrivingStationFilter;
import unnamed.IntervalStationFunc;
import unnamed.NextStationSubscriber;
import unnamed.PassedStationFilter;
import unnamed.StationProximityListener;

/**
 * Get-off reminder of a line: at the refresh interval of the settings it looks where the user is on
 * the line; when he reaches the chosen station it tells him (sound, vibration, notification), and
 * within 200 m of the station the location fix does. Polling ends once the station is passed; the
 * line screen's cancel stops the service, and leaving that screen does not.
 */
public class NotifyService extends Service {
    private static final String TAG = NotifyService.class.getSimpleName();
    private static final String KEY_LID = "NotifyService_LID";
    private static final String KEY_STATION = "NotifyService_STATION";
    /**
     * Stays -1 until a start arrives carrying a line id.
     */
    private long lastLineId = -1;
    private Station station;
    private Subscription subscription;
    private LocationClient locationClient;

    public static void startService(Context context, long lid, Station station) {
        Intent intent = new Intent(context, NotifyService.class);
        intent.putExtra(KEY_LID, lid);
        intent.putExtra(KEY_STATION, station);
        context.startService(intent);
    }

    public static String getTag() {
        return TAG;
    }

    public static long getLastLineId(NotifyService service) {
        return service.lastLineId;
    }

    public static void sendNotifyUser(NotifyService service, Context context, String name) {
        service.notifyUser(context, name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a station, or a null intent, leaves any current watch running unchanged.
        if (intent == null || !intent.hasExtra(KEY_STATION)) {
            return START_NOT_STICKY;
        }
        // A new start replaces the previous watch, so only one line is followed at a time.
        stopWatching();
        lastLineId = intent.getLongExtra(KEY_LID, -1);
        station = (Station) intent.getSerializableExtra(KEY_STATION);
        int interval = SoundUtils.getBusEstopSettings(this).refreshInterval;
        // The first tick fires at once, then one per refresh interval. takeUntil ends the poll
        // once the station is passed, and first() ends it once the station is reached. If the
        // stream completes with no match, RxJava's first() signals NoSuchElementException to the
        // subscriber.
        subscription = Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .flatMap(new IntervalStationFunc(this, this, lastLineId, station))
                .takeUntil(new PassedStationFilter(this))
                .filter(new ArrivingStationFilter(this))
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextStationSubscriber(this, this));
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Location fixes arrive at the same interval as the poll, in milliseconds.
        option.setScanSpan(interval);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new StationProximityListener(this, station, this));
        locationClient.start();
        // The intent is redelivered after the process is killed, so the watch resumes with the
        // same line and station.
        return START_REDELIVER_INTENT;
    }

    /** At the chosen station: the reminder sound and a notification that opens the line. */
    private void notifyUser(Context context, String nextName) {
        SoundUtils.notify(context);
        Intent intent = new Intent(context, BusEStopAty.class);
        intent.putExtra(BusEStopAty.KEY_LID, lastLineId);
        // The line id doubles as the notification id, so a newer reminder for the same line
        // replaces the older one. The (int) cast truncates ids beyond int range.
        NotifyUtils.Notify(context, station.name + "到了，请下车", "下一站" + nextName, (int) lastLineId, intent, false);
    }

    /**
     * Ends both the poll and the location updates; it runs before each new watch and on destroy.
     * The fields are not cleared.
     */
    private void stopWatching() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onDestroy() {
        stopWatching();
        super.onDestroy();
    }
}
