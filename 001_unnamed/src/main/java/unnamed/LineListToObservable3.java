package unnamed;

import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits each collected line of the list on its own, in list order, for the reminder chain.
 */
public class LineListToObservable3 implements Func1 {
    final NotifyReceive receiver;

    public LineListToObservable3(NotifyReceive receive) {
        this.receiver = receive;
    }

    @Override
    public Object call(Object object) {
        // The cast does not check element types, so a wrong element surfaces only later,
        // downstream. An empty list completes without items.
        return Observable.from((List<Line>) object);
    }
}
