/*
 * Predicate for an Rx chain that returns true only when the CollectChangeRepo is non-null and
 * carries at least one solution repo. Failures are logged under CollectChangeModelImp's tag; for
 * example, a repo with an empty solution list returns false.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeModelImp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;

import rx.functions.Func1;

public class SolutionRepoValidator implements Func1 {

    final CollectChangeModelImp model;

    public SolutionRepoValidator(CollectChangeModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return isSolutionValid((CollectChangeRepo) o);
    }

    public Boolean isSolutionValid(CollectChangeRepo repo) {
        boolean isValid = true;
        if (repo == null || repo.getSolutionRepos() == null || repo.getSolutionRepos().isEmpty())
            isValid = false;
        if (!isValid)
            Log.i(CollectChangeModelImp.getTag(), "call: solution is empty");
        return isValid;
    }
}
