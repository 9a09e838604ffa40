/*
 * Handles a tap on a history row: saves the tapped AutoItem through History_LineManager, opens
 * BusEstopActivity for that line, stores the item's keyword in shared preferences under the task's
 * keyword key, sends two refresh broadcasts and finishes the screen. Every step goes through the
 * task's context, which the final cast requires to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 历史记录点击item跳转
 */
public class HistoryItemClickListener3 implements AdapterView.OnItemClickListener {
	final getLineHistoryAsyncTask task;
	public HistoryItemClickListener3(getLineHistoryAsyncTask aytask){
		this.task = aytask;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(getLineHistoryAsyncTask.getContext(task), "FromSearch");
		// The adapter must return an AutoItem at this position, or the cast throws.
		AutoItem item = (AutoItem) parent.getAdapter().getItem(position);
		// 1 直接添加查询
		new History_LineManager(getLineHistoryAsyncTask.getContext(task)).insert(item);
		// 2 查询
		Intent mIntent = new Intent(getLineHistoryAsyncTask.getContext(task), BusEstopActivity.class);
		mIntent.putExtra("intent_estop", "intent_estop_lid_sid");
		mIntent.putExtra("line_id", item.id);
		mIntent.putExtra("line_name_cur", item.name);
		// The row was saved before this launch, so it stays recorded even if startActivity throws
		// and the later steps never run.
		getLineHistoryAsyncTask.getContext(task).startActivity(mIntent);
		// 3 更新界面
		SharedPreUtil.putStringValue(getLineHistoryAsyncTask.getContext(task), getLineHistoryAsyncTask.getKeyword(task), item.keyword);
		getLineHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh"));
		// RefreshReceiver (BusFragment) reloads line history on this action. The Activity is
		// finished last, after every use of its context.
		getLineHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh_line_history"));
		((Activity) getLineHistoryAsyncTask.getContext(task)).finish();
	}
}
