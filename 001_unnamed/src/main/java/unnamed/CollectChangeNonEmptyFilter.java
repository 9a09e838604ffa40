/*
 * Filter predicate that passes a change record only if it exists and has at least one solution; a
 * null record or a null list gives false.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;

import rx.functions.Func1;

public final class CollectChangeNonEmptyFilter implements Func1<CollectChangeRepo, Boolean> {
    @Override
    public Boolean call(CollectChangeRepo collectChangeRepo) {
        return collectChangeRepo != null && collectChangeRepo.getSolutionRepos() != null && !collectChangeRepo.getSolutionRepos().isEmpty();
    }
}
