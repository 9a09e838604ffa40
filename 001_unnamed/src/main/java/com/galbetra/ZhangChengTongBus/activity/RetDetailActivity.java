/*
 * Shows the stored message thread for one feedback entry and lets the user add replies to it.
 * loadHistory reads the Unloadlist passed in the launching intent, takes its fbid and lists the
 * local records for that id through a ChattingAdapter. The inner SubmitRetTask posts a reply with
 * submit type "2" for the same fbid. It then saves any records the server returned and the reply
 * itself through RetListManager, and reloads the list.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.adapter.ChattingAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetDetailSearchClickListener;

public class RetDetailActivity extends BaseActivity {

	protected static final String TAG = "CircleMainActivity";
	private ListView listView;
	private ChattingAdapter adapter;
	private Button sendButton;
	private EditText textEditor;
	private RetListManager retManager;
	private List<Unloadlist> retList=new ArrayList<Unloadlist>();
	private PopupWindow popup=null;
	private Unloadlist selectedRet;
	private String submitType="2";
	private String draft="";
	private long fbId;

	/**
	 * Static accessors hand the private send button, the text editor and the inherited context to
	 * code outside this class.
	 */
	public static Button getSendButton(RetDetailActivity activity) {
		return activity.sendButton;
	}

	public static EditText getTextEditor(RetDetailActivity activity) {
		return activity.textEditor;
	}

	public static Context getContext(RetDetailActivity activity) {
		return activity.context;
	}

	public static Context contextOf(RetDetailActivity activity) {
		return activity.context;
	}

	public static Context getActivityContext(RetDetailActivity activity) {
		return activity.context;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
			setContentView(R.layout.chatting);
			super.onCreate(savedInstanceState);
			StatusBarUtil.StatusBarLightMode(this);
		}




	/**
	 * Finds the list, button and editor, attaches the send listener and fills the list at once, so
	 * the thread is visible as soon as the screen is built.
	 */
	@Override
	protected void initView() {
		setTitleText(R.string.mor_ret);
		retManager = RetListManager.getHelper(this.context);
		listView = (ListView) findViewById(R.id.chatting_history_lv);
		sendButton = (Button) findViewById(R.id.send_button);
		textEditor = (EditText) findViewById(R.id.text_editor);
		// sendListener is set by a field initializer, so it already exists by the time initView
		// runs.
		sendButton.setOnClickListener(sendListener);
		loadHistory();
	}

	@Override
	protected void desotryItems() {
		
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	public void onClick(View v) {
		// The title's right button is ignored here; every other id goes to the base class handler.
		switch (v.getId()) {
		case R.id.title_right:
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private View.OnClickListener sendListener = new RetDetailSearchClickListener(this);
	
	public class SubmitRetTask extends BaseGalbetraAsyncTask {
		private String Content;

		public SubmitRetTask(Context context) {
			super(context);
		}

		/**
		 * Keeps the reply text from data[0] in Content, so onComplete can store the same text
		 * locally after the request.
		 */
		@Override
		protected Object doInBackground(Object... data) {
			// The reply is tied to the thread's fbId, which loadHistory set from the intent's
			// record.
			String id = String.valueOf(fbId);
			Content=(String) data[0];
			SubmitNetWork net = new SubmitNetWork(context,
					id, submitType, Content, false);
			
			return net;
		}

		@Override
		public void onToDo() {
			
		}

		@Override
		public void onError(String error) {
			ToastUtil.showToast(context,error);		
		}

		@Override
		public void onComplete(Object data) {
			// Records returned by the server are saved under fbId first, and only when the reply
			// and its unloadlist are both non-null.
			final Fb fb=(Fb)(data);
			if(fb!=null)
			{
				if(fb.unloadlist!=null)
					retManager.insertisslef(fb.unloadlist, fbId);
			}
			// The local timestamp uses a fixed time zone rather than the device's, formatted as
			// year-month-day hour:minute:second.
			Time now = new Time("Asia/Hong_Kong");
			now.setToNow();
			String dateTime = now.format("%Y-%m-%d %H:%M:%S");
			Unloadlist insert=new Unloadlist(0,1,Content,dateTime,selectedRet.fbid);
			retManager.insert(insert);
			adapter.notifyDataSetChanged();
			// loadHistory runs a fresh query and builds a new adapter, so the reply just inserted
			// shows up in the list.
			loadHistory();
		}
		
	}
	/**
	 * The serialized intent_model_ret extra must be present, because its fbid is read without a
	 * null check. Each call replaces the adapter instead of updating the old one.
	 */
	private void loadHistory()
	{
		Intent intent = getIntent();
		selectedRet = (Unloadlist) intent.getSerializableExtra("intent_model_ret");
		fbId=selectedRet.fbid;
		retList=retManager.selectlist(fbId);
		adapter=new ChattingAdapter(this, retList);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
	}
}
