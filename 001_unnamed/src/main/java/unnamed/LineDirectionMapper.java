/*
 * Rx mapping step that rebuilds a line's direction list so it holds exactly one Direction made
 * from the line itself. It also resets the line's interval to 0.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;

import rx.functions.Func1;

public final class LineDirectionMapper implements Func1<Line,Line> {
    @Override
    public Line call(Line line) {
        return initDirections(line);
    }

    public Line initDirections(Line line) {
        if (line.dire == null) {
            line.dire = new ArrayList();
        }
        line.dire.clear();
        Direction direction = new Direction();
        // A line id of 0 falls back to lid; for example, id 0 and lid 15 give a direction whose id
        // and lid are both 15.
        direction.lid = direction.id = line.id == 0 ? line.lid : line.id;
        direction.name = line.name;
        direction.to = line.to;
        line.interval = 0;
        line.dire.add(direction);
        return line;
    }
}
