/*
 * RxJava predicate that lets a list of lines through only when it holds at least one Line.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.functions.Func1;

public class LineListNonEmptyFunc implements Func1 {
    final NotifyReceive receiver;

    public LineListNonEmptyFunc(NotifyReceive receive) {
        this.receiver = receive;
    }

    @Override
    public Object call(Object object) {
        List<Line> lines = (List<Line>) object;
        return hasLines(lines);
    }

    public Boolean hasLines(List<Line> lines) {
        Log.i("NotifyReceive", "call: " + new Gson().toJson(lines));
        // The null check comes first, so a null list returns false instead of throwing.
        return lines != null && !lines.isEmpty();
    }
}
