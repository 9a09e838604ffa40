/*
 * Keeps a floating section header over the search result list in step with scrolling, and hides
 * the soft keyboard once the list starts moving. At the very top of the list the header is hidden.
 * When the next row is a section tag about to reach it, the header is pushed up. Otherwise it is
 * pinned at the top, showing the title of the nearest tag above. The activity's history-enabled
 * flag records whether the pinned header is already in place, so its layout is not redone on every
 * scroll event.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.app.bus.R;

//listview滑动
public class FloatHeaderScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    public FloatHeaderScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any non-idle state, touch scroll or fling, hides the keyboard, so it closes as soon as
        // the user drags the list.
        if (scrollState != SCROLL_STATE_IDLE) {
            InputMethodManager imm = (InputMethodManager) SearchActivity.getStationContext(activity).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchLv.getWindowToken(), 0);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // With no visible rows there is nothing to align the header to, so the event is ignored.
        if (visibleItemCount == 0) {
        } else {
            View topMostChild = view.getChildAt(0);
            View secondTopMostChild = view.getChildAt(1);
            // Two visible children are needed because the second row's height stands in for the
            // header height in the push calculation below.
            if (topMostChild == null || secondTopMostChild == null || activity.floatLayout == null)
                return;
            // The list is at its very top only when position 0 is first and its top edge sits at
            // 0. The header is then hidden and the flag cleared, so the next scroll away pins it
            // again.
            if (firstVisibleItem == 0 && topMostChild.getTop() == 0) {
                Log.d("hehe", "float hide");
                activity.floatLayout.setVisibility(View.INVISIBLE);
                SearchActivity.setHistoryEnabled(activity, false);
            } else if (topMostChild != null) {
                activity.floatLayout.setVisibility(View.VISIBLE);
                Log.d("hehe", "floatLayout setVisibility VISIBLE ");
            }
            // Push case: the row after the first visible one is a tag, and the first row's bottom
            // is above the second row's height. Example: a bottom of 30 and a second-row height of
            // 48 give a top margin of 30 - 48 = -18, sliding the header 18 px up so the incoming
            // tag appears to push it out.
            if (activity.resultItems.size() > 0 &&
                    activity.resultItems.get(firstVisibleItem + 1).isTag && //下一个条目是tag
                    topMostChild.getBottom() < secondTopMostChild.getHeight()) { //文本的底部接近float的高度了
                Log.d("hehe", "float push");
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.floatLayout.getLayoutParams();
                params.setMargins(params.leftMargin, topMostChild.getBottom() - secondTopMostChild.getHeight(), params.rightMargin, topMostChild.getBottom());
                activity.floatLayout.setLayoutParams(params);
                TextView floatResult = null;
                TextView floatResult1 = null;
                //从第一个可见条目往前找最近的tag
                for (int i = firstVisibleItem; i >= 0; i--) {
                    if (activity.resultItems.get(i).isTag) {
                        floatResult = (TextView) activity.floatLayout.findViewById(R.id.float_textview);
                        floatResult1 = (TextView) activity.floatLayout.findViewById(R.id.float_textview1);
                        floatResult.setVisibility(View.GONE);
                        floatResult1.setVisibility(View.VISIBLE);
                        floatResult.setText(activity.resultItems.get(i).title);
                        floatResult1.setText(activity.resultItems.get(i).title);
                        break;
                    }
                }
                // Clearing the flag here makes the next non-push scroll reset the top margin to 0
                // and pin the header again.
                SearchActivity.setHistoryEnabled(activity, false);
            } else {
                Log.d("hehe", "float should show");
                //float已经在顶部显示时，不需要重新计算位置
                if (!SearchActivity.isHistoryEnabled(activity)) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.floatLayout.getLayoutParams();
                    Log.d("hehe", "" + activity.floatLayout.getHeight());
                    params.setMargins(params.leftMargin, 0, params.rightMargin, activity.floatLayout.getHeight());
                    activity.floatLayout.setLayoutParams(params);

                    TextView floatResult = null;
                    TextView floatResult1 = null;
                    //从第一个可见条目往前找最近的tag
                    for (int i = firstVisibleItem; i >= 0; i--) {
                        if (activity.resultItems.get(i).isTag) {
                            floatResult = (TextView) activity.floatLayout.findViewById(R.id.float_textview);
                            floatResult1 = (TextView) activity.floatLayout.findViewById(R.id.float_textview1);
                            floatResult.setVisibility(View.GONE);
                            floatResult1.setVisibility(View.VISIBLE);
                            floatResult.setText(activity.resultItems.get(i).title);
                            floatResult1.setText(activity.resultItems.get(i).title);
                            // The flag is set only when a tag is found. With no tag at or above
                            // the first visible row, this block runs again on the next scroll.
                            SearchActivity.setHistoryEnabled(activity, true);
                            break;
                        }
                    }
                    Log.d("hehe", "float show ok");

                }
            }
        }
    }
}
