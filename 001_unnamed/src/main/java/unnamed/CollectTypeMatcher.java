/*
 * RxJava predicate that keeps a Line only when its collect type matches the action key this
 * matcher was built with.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.app.bus.model.bus.Line;

import rx.functions.Func1;

public class CollectTypeMatcher implements Func1 {
    final NotifyReceive receive;
    final String key;

    public CollectTypeMatcher(NotifyReceive receive, String key) {
        this.receive = receive;
        this.key = key;
    }

    @Override
    public Object call(Object object) {
        Line line = (Line) object;
        return matchesCollectType(line);
    }

    /**
     * Logs the line, parses next_time as a CollectTypeEnum name, and compares the key with the
     * home or the work line action; any other type gives false.
     */
    public Boolean matchesCollectType(Line line) {
        Log.i("NotifyReceive", "call:" + new Gson().toJson(line));
        Boolean flag = false;
        // valueOf throws IllegalArgumentException for a name with no matching constant and
        // NullPointerException for null, so the error reaches the stream.
        CollectTypeEnum type = CollectTypeEnum.valueOf(line.next_time);
        switch (type) {
            case HOME_COLLECT:
                flag= key.equals(NotifyReceive.getHomeLineAction());
                break;
            case WORK_COLLECT:
                flag=key.equals(NotifyReceive.getWorkLineAction());
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }
}
