/*
 * Zip function for CollectChangeRepoLoader. It takes the repo built from cached data and the list
 * of solution repos, stores the list on the repo, and returns that same repo object rather than a
 * new one.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;

import java.util.List;

import rx.functions.Func2;

class RepoSolutionZipper implements Func2 {

    final CollectChangeRepoLoader loader;

    RepoSolutionZipper(CollectChangeRepoLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object call(Object o, Object o2) {
        return zipSolutions((CollectChangeRepo) o, (List<CollectSolutionRepo>) o2);
    }

    public CollectChangeRepo zipSolutions(CollectChangeRepo collectChangeRepo, List<CollectSolutionRepo> solutionRepos) {
        collectChangeRepo.setSolutionRepos(solutionRepos);
        return collectChangeRepo;
    }
}
