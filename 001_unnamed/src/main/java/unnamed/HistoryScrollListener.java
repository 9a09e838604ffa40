/*
 * Drives the history list's scroll behaviour for a HistoryRxTask: scrolling hides the soft
 * keyboard, and each scroll event places and labels a floating section heading over the list.
 * Headings are the displayItems entries with isTag set. A float-shown flag on the task keeps the
 * layout from being refilled on every event. When the next heading reaches the float, the float is
 * pushed up by its margin; otherwise it is reset to the top and filled with the nearest heading
 * above the first visible row.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.app.bus.R;

public class HistoryScrollListener implements AbsListView.OnScrollListener {
    final HistoryRxTask task;

    public HistoryScrollListener(HistoryRxTask task) {
        this.task = task;
    }

    // 列表滚动的时候，隐藏软键盘。
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 有静止、滚动、快滚动三种状态。
        switch (scrollState) {
            // Only the idle state leaves the keyboard alone; touch scroll and fling both fall to
            // default.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            default:
                // 使输入法隐藏。
                InputMethodManager imm = (InputMethodManager) HistoryRxTask.getContext(task).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(HistoryRxTask.getInputView(task).getWindowToken(), 0);
                break;
        }
    }

    // 滚动时更新浮动标签。
    /**
     * （1）firstVisibleItem 是当前可视范围的第一个条目；
     * （2）visibleItemCount 是当前可视范围的条目数。
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0)
            return;
        View firstVisibleItemView = view.getChildAt(0);// 拿到当前可视列表第一项的view。
        View secondVisibleItemView = view.getChildAt(1);
        // Two child views are needed because the push check compares the first view's bottom with
        // the second view's height.
        if (firstVisibleItemView != null && secondVisibleItemView != null && HistoryRxTask.getFloatLayout(task) != null) {
            // Hiding does not return, so the push check and the reset below still run on the
            // invisible layout.
            if (firstVisibleItem == 0 && firstVisibleItemView.getTop() == 0) {// 从getTop看出，第一项是否在最顶端。是就隐藏浮动标签
                Log.d("hehe", "float hide");
                HistoryRxTask.getFloatLayout(task).setVisibility(View.INVISIBLE); // 第一项在顶部时，隐藏我们的浮动标签
                HistoryRxTask.setFloatShown(task, false);
            } else {
                // 不在顶端时，显示浮动标签。
                HistoryRxTask.getFloatLayout(task).setVisibility(View.VISIBLE);
                Log.d("hehe", "floatLayout setVisibility VISIBLE ");
            }
            // 下一项是标题且第一项底部已小于第二项高度时，把浮动标签往上推。
            if (task.displayItems.get(firstVisibleItem + 1).isTag && firstVisibleItemView.getBottom() < secondVisibleItemView.getHeight()) {
                Log.d("hehe", "float push");
                //1.获取浮层控件的外边距。
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) HistoryRxTask.getFloatLayout(task).getLayoutParams();
                //2.设置浮层控件位置。
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, firstVisibleItemView.getBottom() - secondVisibleItemView.getHeight(),
                        marginLayoutParams.rightMargin, firstVisibleItemView.getBottom());
                HistoryRxTask.getFloatLayout(task).setLayoutParams(marginLayoutParams);
                // 刷新浮层标签信息，
                for (int i = firstVisibleItem; i >= 0; i--) {// 从第一个可见项往前找标题。
                    if (task.displayItems.get(i).isTag) {// 找到标题项就更新浮层。
                        TextView tv = (TextView) HistoryRxTask.getFloatLayout(task).findViewById(R.id.float_textview);
                        TextView tv1 = (TextView) HistoryRxTask.getFloatLayout(task).findViewById(R.id.float_textview1);
                        // 第一组时，根据当前文字决定显示哪个标签。
                        if (i == 0) {
                            // This compares the text set on an earlier pass, because setText below
                            // runs after the check.
                            if (tv.getText().equals("查询历史")) {
                                tv.setVisibility(View.VISIBLE);
                                tv1.setVisibility(View.GONE);
                            } else {
                                tv.setVisibility(View.GONE);
                                tv1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv.setVisibility(View.GONE);
                            tv1.setVisibility(View.VISIBLE);
                        }
                        tv.setText(task.displayItems.get(i).title);
                        tv1.setText(task.displayItems.get(i).title);
                        break;
                    }
                }
                HistoryRxTask.setFloatShown(task, false);// 赋值为false，让可见时再推出来。
                return;
            }
            Log.d("hehe", "float should show");
            // Runs only after a hide or a push cleared the flag, so steady scrolling within one
            // group does no layout work.
            if (!HistoryRxTask.isFloatShown(task)) {
                //1.重置浮层控件位置。
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) HistoryRxTask.getFloatLayout(task).getLayoutParams();
                Log.d("hehe", HistoryRxTask.getFloatLayout(task).getHeight() + "");
                // Top margin 0 puts the float back at the list top, undoing any push offset.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0, marginLayoutParams.rightMargin, HistoryRxTask.getFloatLayout(task).getHeight());
                HistoryRxTask.getFloatLayout(task).setLayoutParams(marginLayoutParams);
                //2.重新填充浮层控件内容。
                for (int i = firstVisibleItem; i >= 0; i--) {
                    if (task.displayItems.get(i).isTag) {
                        TextView tv = (TextView) HistoryRxTask.getFloatLayout(task).findViewById(R.id.float_textview);
                        TextView tv1 = (TextView) HistoryRxTask.getFloatLayout(task).findViewById(R.id.float_textview1);
                        // The first group's heading goes in tv and later groups' headings go in
                        // tv1.
                        if (i == 0) {
                            tv.setVisibility(View.VISIBLE);
                            tv1.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.GONE);
                            tv1.setVisibility(View.VISIBLE);
                        }
                        tv.setText(task.displayItems.get(i).title);
                        tv1.setText(task.displayItems.get(i).title);
                        // The flag is set only when a heading is found, so a list with no headings
                        // retries on every scroll.
                        HistoryRxTask.setFloatShown(task, true);
                        break;
                    }
                }
                Log.d("hehe", "float show ok");
            }
        }
    }
}
