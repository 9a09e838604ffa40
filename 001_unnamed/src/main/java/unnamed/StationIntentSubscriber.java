/*
 * Subscriber that starts a service for each emitted Station, passing the line id and the station
 * through one shared intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.app.bus.model.bus.Station;

public final class StationIntentSubscriber extends MySubscriber {
    final Intent intent;
    final long lid;
    final Context context;

    public StationIntentSubscriber(Intent intent, long lid, Context context) {
        this.intent = intent;
        this.lid = lid;
        this.context = context;
    }

    @Override
    public void onNext(Object object) {
        Station station = (Station) object;
        sendStation(station);
    }

    public void sendStation(Station station) {
        // The same intent is reused, so each station overwrites the previous LID and SID extras
        // before startService is called.
        intent.putExtra("LID", lid);
        intent.putExtra("SID", station);
        context.startService(intent);
    }
}
