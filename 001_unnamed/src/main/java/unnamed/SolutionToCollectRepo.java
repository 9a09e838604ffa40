/*
 * Converts a route solution into a CollectSolutionRepo for saving as a favorite. It copies the id
 * and joins each section's line names with slashes into the from and to texts. Interval and
 * distance come from the first line of the first section.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

import rx.functions.Func1;

public final class SolutionToCollectRepo implements Func1<Solution, CollectSolutionRepo> {
    @Override
    public CollectSolutionRepo call(Solution solution) {
        return toCollectRepo(solution);
    }

    public CollectSolutionRepo toCollectRepo(Solution solution) {
        CollectSolutionRepo collectSolutionRepo = new CollectSolutionRepo();
        collectSolutionRepo.setId(solution.id);
        StringBuilder builder1 = new StringBuilder();
        List<Line> line1 = solution.section1;
        // A null or empty section yields an empty string, and otherwise the names are joined with
        // slashes, so lines named 5 and 12 become "5/12".
        if (line1 != null && !line1.isEmpty()) {
            builder1.append(line1.get(0).name);
            for (int i = 1; i < line1.size(); i++) {
                builder1.append("/");
                builder1.append(line1.get(i).name);
            }
        }
        StringBuilder builder2 = new StringBuilder();
        // The second section is joined the same way.
        List<Line> line2 = solution.section2;
        if (line2 != null && !line2.isEmpty()) {
            builder2.append(line2.get(0).name);
            for (int i = 1; i < line2.size(); i++) {
                builder2.append("/");
                builder2.append(line2.get(i).name);
            }
        }
        collectSolutionRepo.setFrom(builder1.toString());
        collectSolutionRepo.setTo(builder2.toString());
        // This requires section1 to hold at least one line, because the interval and distance are
        // read from that first line only.
        collectSolutionRepo.setInterval(solution.section1.get(0).interval);
        collectSolutionRepo.setDistance(solution.section1.get(0).dis);
        return collectSolutionRepo;
    }
}
