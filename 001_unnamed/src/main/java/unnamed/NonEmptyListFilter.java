/*
 * Predicate for an RxJava filter that passes only collected-solution lists that are non-null and
 * hold at least one entry, so later steps never receive an empty list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;

import java.util.List;

import rx.functions.Func1;

public final class NonEmptyListFilter implements Func1<List<CollectSolutionRepo>, Boolean> {
    @Override
    public Boolean call(List<CollectSolutionRepo> collectSolutionRepos) {
        return isNonEmpty(collectSolutionRepos);
    }

    public Boolean isNonEmpty(List<CollectSolutionRepo> collectSolutionRepos) {
        return collectSolutionRepos != null && !collectSolutionRepos.isEmpty();
    }
}
