/*
 * Shows the message history of one feedback thread and lets the user add to it. loadRecords takes
 * the Unloadlist passed as extra "a", reads its fbid, and loads that thread's records through
 * UnloadAdapter into an UnloadListAdapter list. Submission is handled by SubmitClickListener,
 * which reaches this activity's private state through the static getters.
 */
package com.galbetra.app.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubmitClickListener;
import unnamed.UnloadAdapter;
import unnamed.UnloadListAdapter;

public class RetDetailActivity extends BaseActivity {

    private UnloadAdapter detailAdapter;

    private List<Unloadlist> records = new ArrayList<Unloadlist>();

    private Unloadlist unloadInfo;
    private long fbid ;// 反馈id
    private ListView listView;
    private Button submitButton;
    private UnloadListAdapter listAdapter;
    private EditText inputEdit;

    private PopupWindow popupWindow = null;
    /**
     * Type code returned by getTypeCode for submissions from this screen; it differs from the "1"
     * used in SystemAddRetActivity.
     */
    private String typeCode = "2";
    private String content = "";

    /**
     * Built at construction with this activity, before any view exists, so it can only use views
     * once initViews has run.
     */
    private View.OnClickListener clickListener = new SubmitClickListener(this);

    public static EditText getInputEdit(RetDetailActivity a) {
        return a.inputEdit;
    }

    public static long getFbid(RetDetailActivity a) {
        return a.fbid;
    }

    public static String getTypeCode(RetDetailActivity a) {
        return a.typeCode;
    }

    public static List<Unloadlist> getRecords(RetDetailActivity a) {
        return a.records;
    }

    public static UnloadListAdapter getListAdapter(RetDetailActivity a) {
        return a.listAdapter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unload_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.a_nav_collecttop_item);
        detailAdapter = new UnloadAdapter(context);
        listView = (ListView) this.findViewById(R.id.ret_list);
        submitButton = (Button) this.findViewById(R.id.submit_content);
        inputEdit = (EditText) this.findViewById(R.id.content);
        submitButton.setOnClickListener(clickListener);
        // Must follow the assignments above, because loadRecords uses detailAdapter and listView.
        loadRecords();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_edit_btn: {
                break;
            }
            default: {
                super.onClick(v);
                break;
            }
        }
    }

    /**
     * 载入历史反馈记录
     */
    private void loadRecords() {
        // The extra "a" is required: without it unloadInfo is null and reading fbid throws
        // NullPointerException.
        unloadInfo = (Unloadlist) getIntent().getSerializableExtra("a");
        fbid = unloadInfo.fbid;
        // records is replaced by the adapter's result, so getRecords returns this new list
        // afterwards.
        records = detailAdapter.getRecords(fbid);
        listAdapter = new UnloadListAdapter(this, records);
        listAdapter.notifyDataSetChanged();
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void release() {

    }
}
