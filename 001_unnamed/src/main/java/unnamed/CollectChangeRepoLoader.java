/*
 * Builds one CollectChangeRepo per collected line inside an Rx chain: call casts the item to
 * CollectLineBean and returns the Observable from loadRepo. loadRepo reads cached objects and
 * strings from SharedPreUtil, all keyed by the line's work URL, and fills the repo. It then zips
 * the repo with the solution lists from CollectChangeModelImp.solutionReposOf through
 * RepoSolutionZipper, so the repo is emitted with its solutions attached.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeModelImp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.adapter.onclick.CollectLineBean;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CollectChangeRepoLoader implements Func1 {

    final CollectChangeModelImp model;
    final Context context;

    public CollectChangeRepoLoader(CollectChangeModelImp model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public Object call(Object o) {
        return loadRepo((CollectLineBean) o);
    }

    public Observable<CollectChangeRepo> loadRepo(CollectLineBean lineBean) {
        // Two cached objects share the work URL as base key: the full solution is stored under the
        // URL itself, and a concise one under the URL plus "1". The concise one supplies the
        // endpoint names.
        ChangeSolution solution = (ChangeSolution) SharedPreUtil.getObj(context, lineBean.getWorkUrl());
        com.galbetra.app.bus.model.ChangeSolution conciseSolution = (com.galbetra.app.bus.model.ChangeSolution) SharedPreUtil.getObj(context, lineBean.getWorkUrl() + "1");
        CollectChangeRepo repo = new CollectChangeRepo();
        repo.setFromName(conciseSolution.from.name);
        repo.setToName(conciseSolution.to.name);

        // Endpoints and their types sit under suffixed keys: a URL u gives u+"from", u+"to",
        // u+"fromType" and u+"toType". A missing key yields the empty string.
        String from = SharedPreUtil.getStringValue(context, lineBean.getWorkUrl() + "from", "");

        String to = SharedPreUtil.getStringValue(context, lineBean.getWorkUrl() + "to", "");
        String fromType = SharedPreUtil.getStringValue(context, lineBean.getWorkUrl() + "fromType", "");
        String toType = SharedPreUtil.getStringValue(context, lineBean.getWorkUrl() + "toType", "");
        // A null position list is replaced by an empty one, so the JSON below and solutionReposOf
        // always get a list; an empty list serializes to "[]".
        List<Integer> positionList;
        if (lineBean.getPostionList() != null)
            positionList = lineBean.getPostionList();
        else
            positionList = new ArrayList<>();

        repo.setUrl(lineBean.getWorkUrl());
        repo.setFrom(from);
        repo.setTo(to);
        repo.setFromType(fromType);
        repo.setToType(toType);
        String position = new Gson().toJson(positionList);
        repo.setPosition(position);

        // zipWith pairs the single repo with the first list that solutionReposOf emits. The result
        // therefore emits at most once, and emits nothing if that observable emits nothing.
        return Observable.just(repo)
                .zipWith(CollectChangeModelImp.solutionReposOf(model, context, solution.solution, positionList), new RepoSolutionZipper(this));
    }
}
