/*
 * Wraps a list of saved solutions into a change record that carries the start and end names of the
 * collected change passed in at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.List;

import rx.functions.Func1;

class CollectSolutionListMapper implements Func1<List<CollectSolutionRepo>,CollectChangeRepo> {
    final CollectionChangeSolutionLoader owner;
    final CollectionChange change;

    CollectSolutionListMapper(CollectionChangeSolutionLoader owner, CollectionChange change) {
        this.owner = owner;
        this.change = change;
    }

    @Override
    public CollectChangeRepo call(List<CollectSolutionRepo> collectSolutionRepos) {
        // A new record is built for each emission; the start name becomes the from name and the
        // end name the to name, the same pair CollectChangeSolutionRemover joins into its storage
        // key.
        CollectChangeRepo changeRepo = new CollectChangeRepo();
        changeRepo.setFromName(change.startName);
        changeRepo.setToName(change.endName);
        //noinspection unchecked,ConstantConditions
        changeRepo.setSolutionRepos(collectSolutionRepos);
        return changeRepo;
    }
}
