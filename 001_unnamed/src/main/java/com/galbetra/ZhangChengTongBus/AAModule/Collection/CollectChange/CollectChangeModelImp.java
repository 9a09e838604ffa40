/*
 * Builds observables of saved transfers. getCollectChangeList reads the stored list under
 * "collect_change_list". It passes that list through a flattener, then a loader that turns entries
 * into CollectChangeRepo, then a validator filter. It collects the survivors into one list,
 * working on the io scheduler and delivering on the Android main thread. getCollectChange gets the
 * same element type from ObsUtils instead. buildSolutionRepos picks solutions by index for the
 * loader stage.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CollectChangeRepoLoader;
import unnamed.CollectLineFlattener;
import unnamed.SolutionRepoValidator;
import unnamed.SolutionToRepoMapper;

public class CollectChangeModelImp implements IValueNames {
    private static final String TAG = CollectChangeModelImp.class.getSimpleName();

    public Observable<List<CollectChangeRepo>> getCollectChange(final Context context) {
        return ObsUtils.getCollectChangeRepo(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CollectChangeRepo>> getCollectChangeList(final Context context) {
        // A missing key becomes an empty list, and toList then emits one empty list. A stored
        // value that is not a List throws ClassCastException at the cast.
        Object o = SharedPreUtil.getObj(context, "collect_change_list");
        if (o == null) {
            o = new ArrayList<>();
        }
        List collectChang = (List) o;
        return Observable.just(collectChang).flatMap(new CollectLineFlattener(this))
                .flatMap(new CollectChangeRepoLoader(this,context))//转换成CollectChangeRepo，开始加载
                .filter(new SolutionRepoValidator(this)).toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }


    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that lets code outside this class reach the private buildSolutionRepos.
     */
    public static Observable solutionReposOf(CollectChangeModelImp imp, Context context, List solutions, List integers) {
        return imp.buildSolutionRepos(context, solutions, integers);
    }


    /**
     * Keeps only indices in 0..size-1, stamps each picked Solution's id with its index, and skips
     * entries that are already present. For three solutions and indices [2, 5, 2, -1], 5 and -1
     * are out of range and the second 2 finds the same object already present, so one solution
     * with id 2 remains. The id is written into the caller's Solution object.
     */
    private Observable<List<CollectSolutionRepo>> buildSolutionRepos(Context context, List<Solution> solutions, List<Integer> integers) {
        List<Solution> solutionList = new ArrayList<>();

        for (Integer i : integers) {
            if (i >= 0 && i < solutions.size()) {
                Solution solution = solutions.get(i);
                solution.id=i;
                if(Collections.frequency(solutionList,solution)<1)
                solutionList.add(solution);
            }
        }
        // No scheduler is set here, so the mapping runs on whatever thread subscribes. The result
        // is a single list in the order the indices were accepted.
        Observable<List<CollectSolutionRepo>> repo = Observable.from(solutionList)
                .map(new SolutionToRepoMapper(this)).toList();
        return repo;
    }

}
