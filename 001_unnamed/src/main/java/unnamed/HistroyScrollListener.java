/*
 * Same scroll behaviour as the HistoryRxTask listener, but over a HistroyData: leaving the idle
 * state hides the soft keyboard, and each scroll event sets the position, visibility and text of a
 * floating heading over the list. Headings are displayItems entries with isTag set. The data's
 * float-shown flag records whether the float already holds the current group's heading at the top,
 * so the float is refilled only after a hide or a push.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.asyncTask.HistroyData;
import com.galbetra.app.bus.R;

/**
 * 滚动侧拉
 */
public class HistroyScrollListener implements AbsListView.OnScrollListener {
    /**
     * Supplies the context, input view, float layout, float flag and displayItems read on every
     * event.
     */
    final HistroyData data;

    public HistroyScrollListener(HistroyData data) {
        this.data = data;
    }

    // 列表滚动的时候，隐藏软键盘。
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        /**
         * AbsListView.OnScrollListener.SCROLL_STATE_IDLE：静止
         *
         * AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL：滚动
         *
         * AbsListView.OnScrollListener.SCROLL_STATE_FLING：快滚动
         */
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            default:
                // 使输入法隐藏。
                InputMethodManager imm = (InputMethodManager) HistroyData.getContext(data).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(HistroyData.getInputView(data).getWindowToken(), 0);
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
        // No visible rows means no child views to measure, so nothing changes.
        if (visibleItemCount == 0) {
            return;
        }
        View firstVisibleItemView = view.getChildAt(0);// 拿到当前可视列表第一项的view。
        View secondVisibleItemView = view.getChildAt(1);
        // Bails out unless two rows are laid out, since the push test needs the second row's
        // height.
        if (firstVisibleItemView == null || secondVisibleItemView == null || HistroyData.getFloatLayout(data) == null) {
            return;
        }

        if (firstVisibleItem == 0 && firstVisibleItemView.getTop() == 0) {// 从getTop看出，第一项是否在最顶端。是就隐藏浮动标签
            Log.d("hehe", "float hide");
            HistroyData.getFloatLayout(data).setVisibility(View.INVISIBLE); // 第一项在顶部时，隐藏我们的浮动标签
            // The flag is cleared but there is no return, so the steps below still run while the
            // float is invisible.
            HistroyData.setFloatShown(data,false);
        } else {
            // 不在顶端时，显示浮动标签。
            HistroyData.getFloatLayout(data).setVisibility(View.VISIBLE);
            Log.d("hehe", "floatLayout setVisibility VISIBLE ");
        }
        // 下一项是标题且第一项底部已小于第二项高度时，把浮动标签往上推。
        if (data.displayItems.get(firstVisibleItem + 1).isTag && firstVisibleItemView.getBottom() < secondVisibleItemView.getHeight()) {
            Log.d("hehe", "float push");
            //1.获取浮层控件的外边距。
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) HistroyData.getFloatLayout(data).getLayoutParams();
            //2.设置浮层控件位置。
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, firstVisibleItemView.getBottom() - secondVisibleItemView.getHeight(),
                    marginLayoutParams.rightMargin, firstVisibleItemView.getBottom());
            HistroyData.getFloatLayout(data).setLayoutParams(marginLayoutParams);
            // 刷新浮层标签信息，
            for (int i = firstVisibleItem; i >= 0; i--) {// 从第一个可见项往前找标题。
                if (data.displayItems.get(i).isTag) {// 找到标题项就更新浮层。
                    TextView tv = (TextView) HistroyData.getFloatLayout(data).findViewById(R.id.float_textview);
                    TextView tv1 = (TextView) HistroyData.getFloatLayout(data).findViewById(R.id.float_textview1);
                    // 第一组时，根据当前文字决定显示哪个标签。
                    if (i == 0) {
                        // Reads the label left from the previous pass before it is replaced below.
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
                    tv.setText(data.displayItems.get(i).title);
                    tv1.setText(data.displayItems.get(i).title);
                    break;
                }
            }
            HistroyData.setFloatShown(data,false);// 赋值为false，让可见时再推出来。
            return;
        }
        Log.d("hehe", "float should show");
        // Skipped while the flag is true, so ordinary scrolling inside one group changes nothing.
        if (!HistroyData.isFloatShown(data)) {
            //1.重置浮层控件位置。
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) HistroyData.getFloatLayout(data).getLayoutParams();
            Log.d("hehe", HistroyData.getFloatLayout(data).getHeight() + "");
            // Resets the top margin to 0, cancelling any negative offset left by a push.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0, marginLayoutParams.rightMargin, HistroyData.getFloatLayout(data).getHeight());
            HistroyData.getFloatLayout(data).setLayoutParams(marginLayoutParams);
            //2.重新填充浮层控件内容。
            for (int i = firstVisibleItem; i >= 0; i--) {
                if (data.displayItems.get(i).isTag) {
                    TextView tv = (TextView) HistroyData.getFloatLayout(data).findViewById(R.id.float_textview);
                    TextView tv1 = (TextView) HistroyData.getFloatLayout(data).findViewById(R.id.float_textview1);
                    // Index 0 is the list's first heading, shown in tv; headings further down are
                    // shown in tv1.
                    if (i == 0) {
                        tv.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.GONE);
                        tv1.setVisibility(View.VISIBLE);
                    }
                    tv.setText(data.displayItems.get(i).title);
                    tv1.setText(data.displayItems.get(i).title);
                    // Set only when a heading is found; with none, the reset is repeated on the
                    // next scroll.
                    HistroyData.setFloatShown(data,true);
                    break;
                }
            }
            Log.d("hehe", "float show ok");
        }
    }
}
