/*
 * Combines one collected solution with the current list as an RxJava Func2: it appends the new
 * solution only when no entry shares its id, and mutates and returns that same list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;

import java.util.List;

import rx.functions.Func2;

public final class CollectSolutionMerger implements Func2<CollectSolutionRepo,
        List<CollectSolutionRepo>, List<CollectSolutionRepo>> {
    @Override
    public List<CollectSolutionRepo> call(CollectSolutionRepo collectSolutionRepo,
                                          List<CollectSolutionRepo> collectSolutionRepos) {
        return addIfAbsent(collectSolutionRepo, collectSolutionRepos);
    }

    // Returns null when a solution with the same id is already in the list.
    public List<CollectSolutionRepo> addIfAbsent(CollectSolutionRepo collectSolutionRepo,
                                                 List<CollectSolutionRepo> collectSolutionRepos) {
        // A linear scan by id where the first match ends the merge. Example: ids [3, 7] plus id 7
        // gives null, while ids [3, 7] plus id 9 gives [3, 7, 9].
        for (CollectSolutionRepo existing : collectSolutionRepos) {
            if (existing.getId() == collectSolutionRepo.getId()) {
                return null;
            }
        }
        collectSolutionRepos.add(collectSolutionRepo);
        return collectSolutionRepos;
    }
}
