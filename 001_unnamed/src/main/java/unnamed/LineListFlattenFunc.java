/*
 * RxJava function that flattens a list of lines into an Observable emitting each Line in list
 * order.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LineListFlattenFunc implements Func1 {
    final NotifyReceive receiver;

    public LineListFlattenFunc(NotifyReceive receive) {
        this.receiver = receive;
    }

    @Override
    public Object call(Object object) {
        List<Line> lines = (List<Line>) object;
        return toLineObservable(lines);
    }

    public Observable<Line> toLineObservable(List<Line> lines) {
        // An empty list yields an Observable that completes without emitting anything.
        return Observable.from(lines);
    }
}
