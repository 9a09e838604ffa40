/*
 * Splits a list of lines into three lists, used as an Rx mapping step, by the CollectTypeEnum
 * constant name stored in each line's next_time field. The result always holds three lists in the
 * order home, work, others, and any of them may be empty. Within each group, lines keep their
 * input order.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineMoelImp;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class CollectLineGrouper implements Func1<List<Line>, List<List<Line>>>{
    final CollectLineMoelImp model;


    public CollectLineGrouper(CollectLineMoelImp imp) {
        this.model=imp;
    }

    @Override
    public List<List<Line>> call(List<Line> lines) {
        return groupLines(lines);
    }

    public List<List<Line>>  groupLines(List<Line> lines) {//分成3组
        List<Line> groupHome = new ArrayList<>();
        List<Line> groupWork = new ArrayList<>();
        List<Line> groupOthers = new ArrayList<>();
        for (Line line : lines) {
            // A null or empty next_time cannot name an enum constant, so such lines go straight to
            // the others group.
            if (TextUtils.isEmpty(line.next_time)) {
                groupOthers.add(line);
                continue;
            }
            // valueOf needs the exact constant name; text that names no constant throws
            // IllegalArgumentException, and then no grouping is returned.
            CollectTypeEnum type = CollectTypeEnum.valueOf(line.next_time);
            switch (type) {
                case HOME_COLLECT:
                    groupHome.add(line);
                    break;
                case WORK_COLLECT:
                    groupWork.add(line);
                    break;
                // Enum constants other than home and work fall into the others group.
                default:
                    groupOthers.add(line);
                    break;
            }
        }
        // Callers find groups by position: 0 is home, 1 is work, 2 is others.
        List<List<Line>> lists = new ArrayList<>();
        lists.add(groupHome);
        lists.add(groupWork);
        lists.add(groupOthers);
        return lists;
    }
}
