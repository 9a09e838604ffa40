/*
 * An Rx step that turns one list of lines into a stream emitting each line in list order, so later
 * steps handle the lines one at a time.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineMoelImp;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LineListFlattener implements Func1<List<Line>,Observable<Line>>{
    final CollectLineMoelImp model;


    public LineListFlattener(CollectLineMoelImp imp) {
        this.model=imp;
    }


    @Override
    public Observable<Line> call(List<Line> lines) {
        return flattenLines( lines);
    }

    public Observable<Line> flattenLines(List<Line> lines) {
        // Because size is read first, a null list throws NullPointerException here; an empty list
        // gives a stream that completes with no items.
        Log.e("aaaaa","lines.size:   "+lines.size());
        return Observable.from(lines);
    }
}
