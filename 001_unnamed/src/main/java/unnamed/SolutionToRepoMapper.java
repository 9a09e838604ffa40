/*
 * Converts one bus Solution into the CollectSolutionRepo shown in a collected-change row. call
 * casts the item, and toRepo copies the id and joins the line names of section1 and of section2
 * into two slash-separated strings. It takes interval and distance from the first line of
 * section1.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeModelImp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

import rx.functions.Func1;

public class SolutionToRepoMapper implements Func1 {

    final CollectChangeModelImp model;

    public SolutionToRepoMapper(CollectChangeModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return toRepo((Solution) o);
    }

    public CollectSolutionRepo toRepo(Solution solution) {
        CollectSolutionRepo solutionRepo = new CollectSolutionRepo();
        solutionRepo.setId(solution.id);
        StringBuilder fromName = new StringBuilder();
        List<Line> section1 = solution.section1;
        // A null or empty section gives an empty string. Otherwise the first name goes in bare and
        // each later name gets a leading slash, so lines named 1, 2 and 3 give "1/2/3".
        if (section1 != null && !section1.isEmpty()) {
            fromName.append(section1.get(0).name);
            for (int j = 1; j < section1.size(); j++) {
                fromName.append("/");
                fromName.append(section1.get(j).name);
            }
        }
        StringBuilder toName = new StringBuilder();
        List<Line> section2 = solution.section2;
        if (section2 != null && !section2.isEmpty()) {
            toName.append(section2.get(0).name);
            for (int j = 1; j < section2.size(); j++) {
                toName.append("/");
                toName.append(section2.get(j).name);
            }
        }
        solutionRepo.setFrom(fromName.toString());
        solutionRepo.setTo(toName.toString());
        // Interval and distance come from section1 alone, and only from its first line.
        solutionRepo.setInterval(solution.section1.get(0).interval);
        solutionRepo.setDistance(solution.section1.get(0).dis);
        return solutionRepo;
    }
}
