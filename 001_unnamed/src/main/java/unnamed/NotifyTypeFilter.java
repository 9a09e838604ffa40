/*
 * RxJava predicate that decides whether a notification should fire, based on the chosen
 * notification type and the day type held in a WorkingDayRepo.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetTypeEnum;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;

import java.util.Calendar;

import rx.functions.Func1;

public class NotifyTypeFilter implements Func1 {
    final NotifyReceive receive;
    final NotifySetTypeEnum type;

    public NotifyTypeFilter(NotifyReceive receive, NotifySetTypeEnum type) {
        this.receive = receive;
        this.type = type;
    }

    @Override
    public Object call(Object object) {
        WorkingDayRepo repo = (WorkingDayRepo) object;
        return matchesNotifyType(repo);
    }

    /**
     * Null and CANCEL always give false and ONCE always gives true; the remaining types depend on
     * the repo or the calendar.
     */
    public Boolean matchesNotifyType(WorkingDayRepo repo) {
        Boolean paths = false;
        Log.i("NotifyReceive", "call: " + (type == null ? null : type.getStr()) + "  " + new Gson().toJson(repo));
        if (type == null || type == NotifySetTypeEnum.CANCEL) {
            paths = false;
            Log.i("NotifyReceive", "call: notifyType=" + type);
        } else {
            if (type == NotifySetTypeEnum.ONCE) {
                paths = true;
            } else {
                // With no repo, WEEKEDND falls back to the device calendar: true on Saturday or
                // Sunday in the default time zone, false on any other day.
                if (repo == null && type == NotifySetTypeEnum.WEEKEDND) {
                    paths = false;

                    Calendar instance = Calendar.getInstance();
                    if (instance.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || instance.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        paths = true;
                    }
                } else if (repo != null) {
                    // A null repo with a type other than WEEKEDND skips this block and stays false.
                    Log.i("NotifyReceive", "call: type=" + repo.getType());
                    // The repo's type string selects the match: WORK_TIME needs "0", WEEKEDND "1"
                    // and OFF_TIME "2", so a repo of type "1" passes only WEEKEDND. A null type
                    // string makes equals throw NullPointerException.
                    switch (type) {
                        case WORK_TIME:
                            paths = repo.getType().equals("0") ? true : false;
                            break;
                        case WEEKEDND:
                            paths = repo.getType().equals("1") ? true : false;
                            break;
                        case OFF_TIME:
                            paths = repo.getType().equals("2") ? true : false;
                            break;
                    }

                }
            }
        }
        return paths;

    }
}
