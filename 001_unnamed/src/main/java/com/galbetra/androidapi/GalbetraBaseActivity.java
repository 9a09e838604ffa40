package com.galbetra.androidapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 * 
 */
public abstract class GalbetraBaseActivity extends Activity implements View.OnClickListener{
	public Context context;
	
	protected boolean isMainActivity = false;
	/**
	 * 是否是第一个activity
	 */
	protected boolean isFirstActivity = false;
	
	protected TextView textView_title;
	protected Button btn_back;// 标题栏左Button
	protected Button btn_right;// 标题栏右Button
	int id_btn_back;
	protected ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Every activity registers itself here and leaves in onDestroy, so activityList holds only
		// activities not yet destroyed.
		addActivityToList(this);
		// Runs after super.onCreate and after context is set, so initView and initData may use
		// context.
		init();
	}
	
	/**
	 * 设置标题页面部分数据
	 * <p>
	 * @param imageleftID 左按钮的背景效果
	 * @param str 标题的名字
	 * @param imagerightID 右按钮的背景效果
	 */
	protected void setOnBaseTitle(int imageleftID, String str, int imagerightID) {
		id_btn_back = context.getResources().getIdentifier("btn_title_left",
				"id", context.getPackageName());
		btn_back = (Button) findViewById(id_btn_back);
		btn_right = (Button) findViewById(context.getResources().getIdentifier(
				"btn_title_right", "id", context.getPackageName()));
		if (btn_back != null) {					
			btn_back.setOnClickListener(this);
			setTitleButton(btn_back, imageleftID);
		}
		if (btn_right != null) {
			btn_right.setOnClickListener(this);
			setTitleButton(btn_right, imagerightID);
		}
		TextView titleView = (TextView) findViewById(context.getResources()
				.getIdentifier("textview_title_content", "id",
						context.getPackageName()));
		if (titleView != null && StringUtil.isNotNullString(str)) {
			titleView.setText(str);
		}
	}
	/**
	 * 为按键设置图片
	 * @param btn
	 * @param imageID
	 */
	private void setTitleButton(Button btn, int imageID) {
		if (btn != null) {
			// An image id of -1 hides the button instead of setting a background.
			if (imageID == -1) {
				btn.setVisibility(View.GONE);
			} else {
				btn.setOnClickListener(this);

				// Padding is saved first because setBackgroundResource can replace it with the
				// drawable's padding; it is restored afterwards.
				int bottom = btn.getPaddingBottom();
				int top = btn.getPaddingTop();
				int right = btn.getPaddingRight();
				int left = btn.getPaddingLeft();
				btn.setBackgroundResource(imageID);

				btn.setPadding(left, top, right, bottom);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// id_btn_back is 0 until setOnBaseTitle runs, so only a view with id 0 would match before
		// then.
		if(v.getId() ==id_btn_back){
			finish();
		}
	}
	
	/**
	 * init method
	 */
	protected void init() {

		initView();
		initData();
		// Subclasses must set isFirstActivity before super.onCreate runs; setting it later means
		// the crash handler is never installed.
		if(isFirstActivity){
			initError();
		}
	}
	/**
	 * install the crash handler
	 */
	private void initError() {
		CrashHandler.getInstance().init(context);
	}

	/**
	 * init data
	 */
	protected abstract void initData();


	/**
	 * init the view
	 */
	protected abstract void initView();


	/**
	 * show  progress dialog
	 * @param msg
	 * @param cancelable if true, can be cancelled by touching outside
	 */
	public void showProgressDialog(String msg, boolean cancelable) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		// Message and cancel behaviour are only applied when the dialog is not already shown; a
		// second call while showing changes nothing.
		if(!progressDialog.isShowing()) {
			progressDialog.setMessage(msg);
			progressDialog.setCanceledOnTouchOutside( cancelable);
			progressDialog.show();
		}
	}

	/**
	 * close progress dialog
	 */
	public void closeProgressDialog() {
		if (progressDialog != null &&progressDialog .isShowing()) {
			progressDialog.dismiss();
		}
	}
	/**
	 * Set the view OnClickListener
	 * @param IDs
	 */
	protected void setOnBaseClickListener(int... IDs) {
		for(int i =0; i<IDs.length; i++){
			try {
				// An ID missing from the current layout makes findViewById return null; the
				// exception is caught so the remaining IDs still get listeners.
				findViewById(IDs[i]).setOnClickListener(this);
			} catch (NullPointerException e) {
				DebugUtil.printDebugInfo("！！！！！！此布局未找到该ID："+IDs[i]);
				e.printStackTrace();
			}
		}
	}
	/**
	 * when application exit, you can do some special operation  here
	 */
	protected abstract void onAppExit();
	@Override
	protected void onDestroy() {
		super.onDestroy();
		desotryItems();
		removeActivityFromList(this);
	}

	/**
	 * release the page's resources before it is destroyed
	 */
	protected abstract void desotryItems();

	/**
	 * destory some task when a page is destory
	 * @param asyncTasks
	 */
	public void destroyTask(AsyncTask<?, ?, ?>... asyncTasks){
		for(AsyncTask<?, ?, ?> asyncTask: asyncTasks){
			// Only running tasks are cancelled; null entries and pending or finished tasks are
			// skipped.
			if(asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING){
				asyncTask.cancel(true);
			}
		}
	}
	/**
	 * when application start,add activity to list 
	 * @param activity
	 */
	private static void addActivityToList(Activity activity) {
		activityList.add(activity);
	}
	/**
	 * when applicatiion destroy remove it from the list
	 * @param activity
	 */
	private static void removeActivityFromList(Activity activity) {
		activityList.remove(activity);
	}
	/**
	 * Static and shared by every activity; it is also read by CrashHandler.stop() to finish all
	 * screens.
	 */
	public static List<Activity> activityList = new ArrayList<Activity>();

	private void ExitApplication() {
		ToastUtil.cancelToast();
		// 退出时清理所有切换画面
		int i;
		// finish() does not call onDestroy at once, so the list does not shrink during this loop.
		for (i = 0; i < activityList.size(); i++) {
			activityList.get(i).finish();
		}

		onAppExit();
	}

	/**
	 * Back key 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the main activity consumes Back; other screens fall through to the default Back
		// behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(isMainActivity){
				//退出主界面
				press2TimesToExit();
				return true;
			}
		}
		//退出其它界面
		return super.onKeyDown(keyCode, event);
	}
	/**
	 *按两次退出系统 
	 */
	private long exitTime = 0;
	protected void press2TimesToExit() {
		// A second press within 2000 ms exits; with exitTime at 0 the first press always just
		// shows the hint.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			
			ToastUtil.showToast(context,"再按一次退出");
			exitTime = System.currentTimeMillis();
		} else {
			ExitApplication();
		}
	}

}
