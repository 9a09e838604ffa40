/*
 * Common base for the app's screens. It keeps the application object and the shared title bar,
 * back button and progress bar views, turns back clicks into finish, and wraps progress dialogs,
 * an error dialog and receiver registration. Hooks from the parent class are forwarded to empty
 * methods that subclasses override: initView goes to initViews, initData to loadData, and teardown
 * to cancelTasks, release and releaseResources in that order. Pause and resume also report to
 * MobclickAgent analytics.
 */
package com.galbetra.app.bus.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbetra.androidapi.GalbetraBaseActivity;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityCallback;
import unnamed.AppCleaner;
import unnamed.DbUtil;
import unnamed.DialogClickListener;

public abstract class BaseActivity extends GalbetraBaseActivity implements ActivityCallback {

	protected ProgressDialog progressDialog;
	public MyApplication app;
	public TextView titleText;

	protected View titleBar;
	protected View backButton;
	protected ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are looked up before super.onCreate, so subclasses must call setContentView before
		// calling this method. Views absent from the layout stay null, and the helpers below check
		// for that.
		app = (MyApplication) getApplication();
		backButton = findViewById(R.id.back);
		titleBar = findViewById(R.id.titlebar);
		titleText = (TextView) findViewById(R.id.title);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		setClickListeners(new int[] { R.id.back, R.id.titlebar });
		super.onCreate(savedInstanceState);
	}

	protected void setTitleBackground(int resId) {
		if (titleBar == null) {
			titleBar = findViewById(R.id.titlebar);
		}
		if (titleBar != null) {
			titleBar.setBackgroundResource(resId);
		}
	}

	protected void setTitleRes(int resId) {
		setTitleText(getString(resId));
	}

	protected void setTitleText(String text) {
		if (titleText != null) {
			titleText.setText(text);
		}
	}

	public void showLoading() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void showProgress(String str) {
		showProgress(str, true);
	}

	public void showProgress(String str, boolean canceledOnTouchOutside) {
		// The dialog is created once and then reused. An empty message shows nothing, and str must
		// not be null.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}

		if (!str.equals("")) {
			progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			progressDialog.setMessage(str);
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void showErrorDialog(String msg) {
		// The dialog cannot be cancelled, so its single retry button is the only way to close it.
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.error_title)
				.setMessage(msg).setPositiveButton(R.string.retry, new DialogClickListener(this))
				.setCancelable(false).create();
		dialog.show();

	}

	protected void setClickListeners(int[] ids) {
		setOnBaseClickListener(ids);
	}

	protected void initViews() {
	}

	@Override
	protected void initView() {
		initViews();
	}

	protected void cancelTasks() {
	}

	@Override
	protected void initData() {
		loadData();
	}

	protected void loadData() {
	}

	protected void stopRefresh() {
	}

	protected void releaseResources() {
	}

	protected void cancelTasks(AsyncTask<?, ?, ?>[] tasks) {
		destroyTask(tasks);
	}

	@Override
	protected void desotryItems() {
		// Teardown runs in a fixed order: tasks are cancelled first, then release and
		// releaseResources free what subclasses hold.
		cancelTasks();
		release();
		releaseResources();
	}

	@Override
	protected void onAppExit() {
		exitApp();
	}

	protected void release() {

	}

	protected void exitApp() {
		DbUtil.close();
		MyApplication.instance.clearCache();

		AppCleaner.clear();
	}

	@Override
	protected void onPause() {
		stopRefresh();
		MobclickAgent.onPause(this);
		super.onPause();

	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; other ids, including the title bar registered in
		// onCreate, go to the parent's handler.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	protected void registerActions(BroadcastReceiver receiver, String... actions) {
		// All actions go into one filter for a single registration; with a null context nothing is
		// registered.
		if (context != null) {
			IntentFilter filter = new IntentFilter();
			for (String action : actions) {
				filter.addAction(action);
			}
			context.registerReceiver(receiver, filter);
		}
	}

}
