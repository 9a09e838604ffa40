/*
 * Combines line, POI and change-solution histories into one time-sorted list of HistoryRepo. Each
 * method zips the three sources in order, flattens the combined result and collects it with
 * toSortedList, which emits one list only after every source completes.
 */
package com.galbetra.ZhangChengTongBus.Api;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

import rx.Observable;

import unnamed.HistoryTimeAscComparator;
import unnamed.ChangeSolutionSearchOnSubscribe;
import unnamed.HistoryListCombiner;
import unnamed.PoiHistorySearchOnSubscribe;
import unnamed.AutoItemListConcat;
import unnamed.LineHistorySearchOnSubscribe;
import unnamed.HistoryListFlattener;
import unnamed.ChangeHistoryLoader;
import unnamed.HistoryListMerger;
import unnamed.PoiHistoryLoader;
import unnamed.AutoItemListAppender;
import unnamed.LineHistoryLoader;
import unnamed.HistoryTimeDescComparator;
import unnamed.HistoryObservableFlattener;

public class ApiMgmtUtil {
  /**
   * zipWith pairs emissions by position, so there are only as many combined items as the shortest
   * source emits; the result is ordered with HistoryTimeAscComparator.
   */
  public static Observable<List<HistoryRepo>> getHistoryChangeSolutionList(Context context, int count) {
    // line
    return Observable.create(new LineHistoryLoader(context))
        // poi
        .zipWith(Observable.create(new PoiHistoryLoader(context)), new AutoItemListAppender())
        // change
        .zipWith(Observable.create(new ChangeHistoryLoader(context)), new HistoryListMerger())
        // sort
        .flatMap(new HistoryListFlattener())
        .toSortedList(new HistoryTimeAscComparator());
  }

  public static Observable<List<HistoryRepo>> getHistoryList(Context context, int count) {
    // Delegates with an empty keyword and the same count.
    return getHistoryListWithKeyWord(context, "", count);
  }

  /**
   * Keyword and count go to each of the three sources, and ordering uses HistoryTimeDescComparator
   * rather than HistoryTimeAscComparator.
   */
  public static Observable<List<HistoryRepo>> getHistoryListWithKeyWord(Context context, String keyword, int count) {
    // line
    return Observable.create(new LineHistorySearchOnSubscribe(context, keyword, count))
        // poi
        .zipWith(Observable.create(new PoiHistorySearchOnSubscribe(context, keyword, count)), new AutoItemListConcat())
        // change
        .zipWith(Observable.create(new ChangeSolutionSearchOnSubscribe(context, keyword, count)),
            new HistoryListCombiner())
        // sort
        .flatMap(new HistoryObservableFlattener())
        .toSortedList(new HistoryTimeDescComparator());
  }

}
