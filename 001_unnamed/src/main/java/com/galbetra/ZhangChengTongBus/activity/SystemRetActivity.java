/*
 * Shows the stored unload records. Each onResume starts LoadUnloadListTask, which fetches Submit
 * groups in the background through AllUnloadListNetWork. On the UI thread the task saves each
 * group's unloadlist with its fbid through RetListManager, reads the rows back and rebuilds the
 * list adapter. Tapping a row marks it with category "1", saves that through updateSugessRead and
 * opens RetDetailActivity with the row. The right title button opens SystemAddRetActivity and
 * closes this screen.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galbetra.ZhangChengTongBus.adapter.RetListAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.myexpanabListView.ExpanableListViewGroup;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.AllUnloadListNetWork;

import java.util.ArrayList;
import java.util.List;

public class SystemRetActivity extends BaseActivity implements IValueNames {

    private ListView retListView;
    private RetListManager retListManager;
    private RetListAdapter retListAdapter;
    private RelativeLayout retLayout, emptyLayout;
    private List<Unloadlist> unloadlists = new ArrayList<>();
    protected static ExpanableListViewGroup mMylistGroup;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onCreate(Bundle getIntent) {
        // The layout is set before super.onCreate, so it is in place for any view lookups the base
        // onCreate triggers.
        setContentView(R.layout.ret);
        super.onCreate(getIntent);
        //处理状态栏文字颜色
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.mor_ret);
        retListManager = RetListManager.getHelper(context);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_null);
        retListView = (ListView) findViewById(R.id.ret_list);
        retLayout = (RelativeLayout) findViewById(R.id.ret);
        retListView.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    protected void initData() {
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

            // The row is read from the adapter in use rather than from the unloadlists field.
            Unloadlist unloadlist = (Unloadlist) arg0.getAdapter().getItem(position);
            Intent intent = new Intent(SystemRetActivity.this, RetDetailActivity.class);
            intent.putExtra("intent_model_ret", unloadlist);
            // The category is set and persisted before the detail screen starts.
            unloadlist.category = "1";
            retListManager.updateSugessRead(unloadlist);
            startActivity(intent);
        }
    }

    protected void desotryItems() {
    }

    protected void onResume() {
        // A new task is built on every resume because an AsyncTask instance can execute only once.
        // This also refreshes the list after returning from the detail screen.
        new LoadUnloadListTask().execute();
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This screen finishes after opening the add screen; any other id goes to the base
            // handler.
            case R.id.title_right:
                context.startActivity(new Intent(context, SystemAddRetActivity.class));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    class LoadUnloadListTask extends
            AsyncTask<String, Integer, List<Submit>> {

        @Override
        protected List<Submit> doInBackground(String... lineid) {
            return loadFromNetwork(lineid);
        }

        @Override
        protected void onPostExecute(List<Submit> loadFromNetwork) {
            updateList(loadFromNetwork);
        }


        protected List<Submit> loadFromNetwork(String... lineid) {

            // Runs on the background thread; the list it returns is handed to onPostExecute.
            return new AllUnloadListNetWork(context, false).getData();
        }

        protected void updateList(List<Submit> loadFromNetwork) {

            // A null or empty result skips the database writes, so the list falls back to rows
            // already stored.
            if (loadFromNetwork != null && loadFromNetwork.size() > 0) {
                for (int i = 0; i < loadFromNetwork.size(); i++) {
                    final Submit submit = loadFromNetwork.get(i);
                    if (submit.unloadlist != null && submit.unloadlist.size() > 0) {
                        // Each Submit with a non-empty unloadlist is stored together with its
                        // fbid; Submits without rows are skipped.
                        retListManager.insertisslef(submit.unloadlist, submit.fbid);
                    }
                }
            }
            // These queries run in onPostExecute, on the UI thread: first the distinct keys, then
            // the rows for those keys.
            List<Integer> selectDistinct = retListManager.selectDistinct();
            unloadlists = retListManager.selectUnloadlist(selectDistinct);

            // The empty layout is shown only when the query gives null and no adapter has been
            // built yet. Otherwise a new adapter replaces the old one on every load.
            if (unloadlists == null && retListAdapter == null) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                retListAdapter = new RetListAdapter(context, unloadlists);
                retListView.setAdapter(retListAdapter);
                retListAdapter.notifyDataSetChanged();
            }
        }
    }

}
