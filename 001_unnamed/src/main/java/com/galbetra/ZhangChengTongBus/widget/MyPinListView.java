/*
 * Expandable list that keeps one group open at a time and pins that group's header row at the top
 * while the rows in view belong to it. Expanding a group records it in expandIndex, tells the
 * optional onPinExpandListenner, then collapses the others. dispatchDraw redraws headerView over
 * the rows whenever hasHeader reports the open group at the top. Touch interception turns a quick,
 * motionless tap in the top 40dp strip into a collapse of that group and leaves horizontal drags
 * to the children. Scroll state changes go to MainActivity.instance, so that instance must exist
 * before the user scrolls.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.GroupViewHolder;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.app.bus.R;

public class MyPinListView extends ExpandableListView implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener {

    static final String TAG = MyPinListView.class.getSimpleName();
    View headerView;
    GroupViewHolder mGroupViewHolder;
    private Context mContext;

    /**
     * Called from onGroupExpand after expandIndex is updated and before the other groups are
     * collapsed.
     */
    public interface onPinExpandListenner {
        public void onGroupExpand(int expandIndex);
    }

    /**
     * Last expanded group, starting at 1. It is not cleared on collapse, so callers check
     * isGroupExpanded on it, as getExpandIndex and hasEcpand do.
     */
    private int expandIndex = 1;
    View temp;

    private onPinExpandListenner mOnPinExpandListenner;

    public void setOnPinExpandListenner(onPinExpandListenner mOnPinExpandListenner) {
        this.mOnPinExpandListenner = mOnPinExpandListenner;
    }

    public MyPinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnGroupExpandListener(this);
        setOnGroupClickListener(this);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i(TAG, "onScrollStateChanged: " + scrollState);
                // Starting a touch scroll calls slideDown and coming to rest calls slideUp; a
                // fling changes nothing.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        MainActivity.instance.slideDown();
                        break;
                    case SCROLL_STATE_IDLE:
                        MainActivity.instance.slideUp();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public int getExpandIndex() {
        if (expandIndex >= 0 && isGroupExpanded(expandIndex)) {
            return expandIndex;
        }
        return -1;
    }

    @Override
    public boolean isGroupExpanded(int groupPosition) {
        // Returns false until an adapter is set, so the checks in hasEcpand can run from layout,
        // drawing and touch handling before then.
        if (getAdapter() == null) {
            return false;
        }
        return super.isGroupExpanded(groupPosition);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        return super.performItemClick(view, position, id);
    }

    private boolean hasEcpand() {
        return expandIndex >= 0 && isGroupExpanded(expandIndex);
    }

    @Override
    public boolean expandGroup(int groupPosition) {
        return super.expandGroup(groupPosition);
    }

    public boolean hasHeader() {
        if (hasEcpand()) {
            // Maps the first visible flat position to its group. With group 2 open and one of its
            // child rows at the top, the packed group is 2 and the header is shown.
            int firstVisiblePosition = getFirstVisiblePosition();
            long expandableListPosition = getExpandableListPosition(firstVisiblePosition);
            int visibleGroupIndex = getPackedPositionGroup(expandableListPosition);
            if (visibleGroupIndex == expandIndex) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Caches the first child as header only when none is held yet; a click or setHeaderNull
        // replaces it.
        if (hasHeader())
            if (headerView == null) {
                headerView = getChildAt(0);
            }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows and without translation, so it lands over the top of
        // the list. Its arrow is marked selected while the group is open.
        super.dispatchDraw(canvas);
        if (hasHeader()) {
            if (headerView == null) {
                headerView = getChildAt(0);
            }
            if (headerView != null) {
                View viewById = headerView.findViewById(R.id.iv_arrow);
                if (viewById != null) {
                    viewById.setSelected(isGroupExpanded(expandIndex));
                }
                headerView.draw(canvas);
            }

        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Runs before the list toggles the group, so the arrow is set from the state before the
        // click. Returning false lets the default expand or collapse go ahead.
        View viewById = v.findViewById(R.id.iv_arrow);
        if (viewById != null) {
            if (this.isGroupExpanded(groupPosition)) {
                viewById.setSelected(true);
            } else {
                viewById.setSelected(false);
            }
        }
        // The clicked row becomes the view drawn as the pinned header.
        headerView = v;
        return false;
    }

    public void setHeaderNull() {
        headerView = null;
    }

    public void refreshHeadView() {
        Log.i(TAG, "refreshHeadView: refresh");
        // Acts only when expandIndex is 0 or -1, and takes the first child only if its tag is a
        // GroupViewHolder, which marks a group row.
        if (expandIndex == 0 || expandIndex == -1) {
            View childAt = getChildAt(0);
            if (childAt != null) {
                Object tag = childAt.getTag();
                if (tag instanceof GroupViewHolder) {
                    Log.i(TAG, "refreshHeadView: assign the view to headerview");
                    headerView = childAt;
                }
            }
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        expandIndex = groupPosition;
        // With group 0 open, the first child is that group's own row, so it can serve as header
        // straight away.
        if (expandIndex == 0) {
            View childAt = getChildAt(0);
            if (childAt != null) {
                Object tag = childAt.getTag();
                if (tag instanceof GroupViewHolder) {
                    headerView = childAt;
                }
            }
        }
        if (mOnPinExpandListenner != null) {
            mOnPinExpandListenner.onGroupExpand(groupPosition);
        }

        // Collapses every other index below getCount(), the visible row count, leaving
        // groupPosition as the open group.
        for (int i = 0; i < getCount(); i++) {
            if (i != groupPosition) {
                collapseGroup(i);
            }
        }
    }

    /**
     * Touch state shared by both touch methods. downTime is the time of the last ACTION_DOWN and
     * becomes -2 once the finger moves; the elapsed time is then far above 1000 ms, so no tap is
     * detected. childMove marks a horizontal drag that is left to the children.
     */
    private long downTime = -1;
    private float lastX = -1;
    private float lastY = -1;
    boolean childMove = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            lastX = ev.getX();
            lastY = ev.getY();
            childMove = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - lastX);
            float dy = Math.abs(ev.getY() - lastY);
            // Any movement of more than 0.1 px from the down point means the gesture is no longer
            // a tap.
            if (dx > 0.1 || dy > 0.1) {
                downTime = -2;
            }

            // Once a move is horizontal (dx > dy), the rest of the gesture is left to the
            // children, because the flag holds until UP or CANCEL.
            if (childMove) {
                return false;
            }

            if (dx > dy) {
                childMove = true;
                return false;
            }

        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            childMove = false;
            // A tap counts when it ends within 1000 ms of the down event, lies in the top 40dp
            // (120 px at density 3), and an open group's rows are at the top. That group is then
            // collapsed and the event is consumed.
            if ((System.currentTimeMillis() - downTime) < 1000) {
                Log.i(TAG, "onTouchEvent: y=" + ev.getY());
                if (ev.getY() > 0 && ev.getY() <= DensityUtil.dip2px(mContext, 40) && hasEcpand()) {
                    int firstVisiblePosition = getFirstVisiblePosition();
                    long expandableListPosition = getExpandableListPosition(firstVisiblePosition);
                    int visibleGroupIndex = getPackedPositionGroup(expandableListPosition);
                    if (visibleGroupIndex == expandIndex) {
                        collapseGroup(expandIndex);
                        return true;
                    }
                }
            }
        }

        // Clears the drag flag when the gesture is cancelled.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            childMove = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Applies the same tap check to UP events that reach the list itself rather than passing
        // through interception.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            childMove = false;
            if ((System.currentTimeMillis() - downTime) < 1000) {
                Log.i(TAG, "onTouchEvent: y=" + ev.getY());
                if (ev.getY() > 0 && ev.getY() <= DensityUtil.dip2px(mContext, 40) && hasEcpand()) {
                    int firstVisiblePosition = getFirstVisiblePosition();
                    long expandableListPosition = getExpandableListPosition(firstVisiblePosition);
                    int visibleGroupIndex = getPackedPositionGroup(expandableListPosition);
                    if (visibleGroupIndex == expandIndex) {
                        collapseGroup(expandIndex);
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
