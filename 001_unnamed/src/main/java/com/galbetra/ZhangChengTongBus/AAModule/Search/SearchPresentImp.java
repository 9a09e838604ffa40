/*
 * Drives the search screen. Each load method asks SearchModelImp for data and subscribes a helper
 * subscriber that receives this presenter. Line search by name against the local database runs in
 * an AsyncTask that fills a NewLineAdapter directly. Results reach the screen through the
 * SearchViewI given to the constructor, through calls such as loadLine and setLineVisiable. The
 * static accessors expose the view, the tag and the autoItems list to the subscribers. The
 * addHistory, updateTime and delAll methods pass history changes on to the model.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.Adp.NewLineAdapter;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistorySubscriber;
import unnamed.LineSearchSubscriber;
import unnamed.NearStationsSubscriber2;
import unnamed.PoiSubscriber;
import unnamed.StationListSubscriber5;

public class SearchPresentImp {
    /**
     * No method shown here reads or writes this list. autoItems below is the list the subscribers
     * set.
     */
    List<AutoItem> autoItemList = new ArrayList<>();
    private final String tag = this.getClass().getSimpleName();
    private SearchViewI view;
    private SearchModelImp model;
    /**
     * Set and read only through the static setAutoItems and getAutoItems.
     */
    private List<AutoItem> autoItems;
    /**
     * Created by the first finished line query and reused by every later one.
     */
    private NewLineAdapter lineAdapter;
    /**
     * Filled only at the moment lineAdapter is first created.
     */
    private List<Line> lines = new ArrayList<>();

    public SearchPresentImp(SearchViewI view) {
        this.view = view;
        this.model = new SearchModelImp();
    }


    public void loadAutoItem(Context context, String queryText) {
        Log.i(tag, "onNext: " + queryText);
        model.getAutoItem(context, queryText).subscribe(new StationListSubscriber5(this));
    }

    /**
     * This overload takes the ListView whose adapter the task sets, unlike the model-based
     * loadLine(Context, String) below. It calls AsyncTask.execute, so it must be called on the UI
     * thread.
     */
    public void loadLine(Context context, ListView listView, String query) {
        new getAutoItemAsyncTask(context, listView, query)
                .execute();

    }


    /**
     * Runs the name query on a background thread. It delivers the resulting lines in onPostExecute
     * on the UI thread, which updates the list view and the presenter's state.
     */
    public class getAutoItemAsyncTask extends AsyncTask<Object, Integer, List<Line>> {
        StaticLinesManager linesManager;
        private Context context;
        private String query;
        private ListView listView;

        public getAutoItemAsyncTask(Context context, ListView listView, String query) {
            this.context = context;
            this.query = query;
            this.listView =listView;
        }
        @Override
        protected List<Line> doInBackground(Object... params) {
            List<AutoItem> autolines = new ArrayList<>();

            // If opening the manager or running the query throws, the exception is dropped and
            // autolines stays the empty list, so no lines are produced.
            try {
                linesManager = new StaticLinesManager(context);
                autolines = linesManager.selectLine(query);
                if (linesManager != null) {
                    linesManager.closeHelper();
                }
            } catch (Exception e) {
            }
            List<Line> lines = new ArrayList<>();
            // Each match is expanded to its full Line by id, and the match's keyword is stored as
            // the line's to text, so one match gives one line.
            for (AutoItem autoItem : autolines) {
                Line line = linesManager.selectLine(autoItem.id);
                line.to = autoItem.keyword;
                lines.add(line);
            }
            return lines;
        }

        @Override
        protected void onPostExecute(List<Line> lines) {
            super.onPostExecute(lines);
            // The first result creates the adapter and attaches it to the list view. Later results
            // replace the adapter's list through setList.
            if (lineAdapter == null) {
                SearchPresentImp.this.lines.clear();
                SearchPresentImp.this.lines.addAll(lines);
                lineAdapter = new NewLineAdapter(context, lines);
                listView.setAdapter(lineAdapter);
            } else {
                lineAdapter.setList(lines);
            }
            // The view receives the lines and the query only when there is at least one line. An
            // empty result only hides the line section.
            if (lines != null && lines.size() > 0) {
                view.loadLine(lines,query);
                view.setLineVisiable(true);
            } else {
                view.setLineVisiable(false);
            }
        }
    }


    public void loadHistory(Context context, String text) {
        model.getHistory(context, text).subscribe(new HistorySubscriber(this, text));
    }

    public void loadPoi(String text) {
        model.getSearchPoi(text).subscribe(new PoiSubscriber(this));
    }

    /**
     * Model-based line search. Its results go to LineSearchSubscriber together with the query.
     */
    public void loadLine(Context context, String query) {
        model.getLineSearch(context, query).subscribe(new LineSearchSubscriber(this, query));
    }

    /**
     * Station search runs exactly the auto-item search.
     */
    public void loadStation(Context context, String query) {
        loadAutoItem(context, query);
    }

    /**
     * The context is not passed on, because the POI search takes only the text.
     */
    public void loadPoi(Context context, String text) {
        loadPoi(text);
    }

    /**
     * The picked entry is now the newest in the history: the history shown is read again.
     */
    public void changeRequestData(Context context, HistoryRepo repo) {
        // repo is not used here. An empty text is passed as the history filter.
        loadHistory(context, "");
    }

    public void loadNear(Context context) {
        model.getNear(context).subscribe(new NearStationsSubscriber2(this));
    }

    // Static accessors used by the subscribers
    public static SearchViewI getView(SearchPresentImp presenter) {
        return presenter.view;
    }

    /**
     * Stores the list on the presenter and returns the same reference, so a caller can assign it
     * and use it in one expression.
     */
    public static List setAutoItems(SearchPresentImp presenter, List autoItems) {
        presenter.autoItems = autoItems;
        return autoItems;
    }

    public static String getTag(SearchPresentImp presenter) {
        return presenter.tag;
    }

    public static List getAutoItems(SearchPresentImp presenter) {
        return presenter.autoItems;
    }


    /**
     * updateTime, the addHistory overloads and delAll only forward to the model. None of them
     * reloads the history on screen.
     */
    public void updateTime(Context context, HistoryRepo repo) {
        model.updateTime(context, repo);

    }

    public void addHistory(Context context, AutoItem item) {
        model.addHistory(context, item);

    }

    public void addHistory(Context context, Line line) {
        model.addHistory(context, line);

    }

    public void addHistory(Context context, Station to) {
        model.addHistory(context, to);
    }

    public void delAll(Context context) {
        model.delAll(context);
    }


}
