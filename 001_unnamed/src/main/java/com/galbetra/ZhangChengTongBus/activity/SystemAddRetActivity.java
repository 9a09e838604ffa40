/*
 * Form for sending a new feedback message. AddRetTask sends the typed text, with any "text" extra
 * appended, as type "1" under the id stored as current_id in shared preferences. A reply carrying
 * a non-zero fbid saves a local Unloadlist record, opens the feedback list screen and finishes
 * this one; any other reply shows a failure toast. The tv_tell view opens a confirm dialog that
 * leads to the phone dialer.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemAddRetActivity extends BaseActivity implements DialogCommDoneCallback {

	@Bind(R.id.et_ret_content) EditText et_ret_content;
	@Bind(R.id.title_right) TextView title_right;
	@Bind(R.id.tv_tell)	TextView tv_tell;
	/**
	 * Submission type sent with every new message from this screen.
	 */
	private String retType = "1";
	private String content;
	private String initialText;
	private RetListManager retManager;
	Boolean submitting=false;
	/**
	 * Cleared once a submission starts and never set back in this class, so later taps on submit
	 * do nothing.
	 */
	private boolean canSubmit=true;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_ret);
		super.onCreate(savedInstanceState);
		StatusBarUtil.StatusBarLightMode(this);
	}
	@Override
	protected void initView() {
		setTitleText(R.string.mor_ret);
		title_right.setText(R.string.submit);
		retManager = RetListManager.getHelper(this.context);
	}

	@Override
	protected void desotryItems() {
	}

	@Override
	protected void initData() {
		// After this, initialText is never null, so startSubmit's concatenation cannot append the
		// word "null".
		Intent intent = this.getIntent();
		initialText = intent.getStringExtra("text");
		if (initialText == null) {
			initialText="";
		}
	}

	@OnClick({R.id.title_right,R.id.tv_tell})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_right:
				startSubmit();
				break;
			case R.id.tv_tell:
				// This activity is passed as the dialog's callback; its dialogCommConfirm opens
				// the dialer.
				new DialogComm(context, this, DialogTypeEnum.DialogCall)
						.show(getString(R.string.dialog_notice), getString(R.string.call_phone) + getString(R.string.phone_no_customer_service)+"?");
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	public void startSubmit()
	{
		if(canSubmit){
		// content is the typed text followed by initialText, so typed "hi" plus the extra " ok"
		// gives "hi ok". Only the typed text counts for the length check: an empty field shows the
		// error toast even when initialText is set.
		content=et_ret_content.getText().toString()+initialText;
		if(et_ret_content.getText().toString().length()>0&&(content!="")){
				AddRetTask ret = new AddRetTask(retType,
						content);
				ret.execute();
			} else {
				ToastUtil.showToast(this.context, R.string.more_tip_error_toast);
			}
		}
	}
	@Override
	public void dialogCommConfirm(DialogTypeEnum dte) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Uri uri = Uri.parse("tel:000-0000000");
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}

	@Override
	public void dialogCommCancel() {

	}

	class AddRetTask extends AsyncTask<Object, Integer, Fb> {

		private String retType;

		public AddRetTask(String retType, String content) {
			this.retType = retType;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the request. It blocks further submits and shows the
			// progress dialog.
			canSubmit=false;
			showProgressBar(getString(R.string.dialog_feedback_submiting));
		}

		@Override
		protected Fb doInBackground(Object... params) {
			return submitRet(params);
		}

		@Override
		protected void onPostExecute(Fb result) {
			handleResult(result);
		}

		protected Fb submitRet(Object... params) {
			// The id falls back to 0 when nothing is stored. The request sends the activity's
			// content field, not the constructor's content argument.
			int id = SharedPreUtil.getIntValue(context, "current_id", 0);
			String currentId = String.valueOf(id);
			SubmitNetWork net = new SubmitNetWork(
					SystemAddRetActivity.this, currentId, retType, content, false);
			Time now = new Time("Asia/Hong_Kong");
			now.setToNow();
			String dateTime = now.format("%Y-%m-%d %H:%M:%S");
			return net.getData();
		}

		protected void handleResult(final Fb data) {
			closeProgressBar();
			// Success needs a non-null reply with a non-zero fbid. The saved copy uses the
			// server's fbid and the device's local time in year-month-day hour:minute:second form.
			if (data != null && data.fbid!=0) {
				ToastUtil.showToast(SystemAddRetActivity.this.context, R.string.submit_succ);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date curDate = new Date();
				String fbtime = formatter.format(curDate);
				long fbid=data.fbid;
				 Unloadlist insert=new Unloadlist(0,1, content, fbtime, fbid);
				 retManager.insert(insert);						
				// The list screen is started before finish, so pressing back does not return to
				// this form.
				SystemAddRetActivity.this.context.startActivity(new Intent(
						SystemAddRetActivity.this.context,
						SystemRetActivity.class));
				SystemAddRetActivity.this.finish();
			} else {
				ToastUtil.showToast(SystemAddRetActivity.this.context, R.string.submit_fail);
			}
		}
	}
	}
