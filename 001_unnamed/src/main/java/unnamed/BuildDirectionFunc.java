/*
 * RxJava map step that rebuilds a line's direction list so it holds exactly one Direction copied
 * from the line itself, then returns the same mutated Line.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;

import rx.functions.Func1;

public final class BuildDirectionFunc implements Func1<Line,Line>{
    @Override
    public Line call(Line line) {
        return buildDirection( line);
    }

    
    public Line buildDirection( Line line) {
        if (line.dire == null) {
            line.dire = new ArrayList<>();
        }
        line.dire.clear();
        Direction dire = new Direction();
        // When id is 0 the lid is used instead; for example, id 0 and lid 57 give a direction
        // whose lid and id are both 57.
        dire.lid = line.id == 0 ? line.lid : line.id;
        dire.id = line.id == 0 ? line.lid : line.id;
        dire.name = line.name;
        dire.to = line.to;
        line.interval = 0;
        line.dire.add(dire);
        return line;
    }
}
