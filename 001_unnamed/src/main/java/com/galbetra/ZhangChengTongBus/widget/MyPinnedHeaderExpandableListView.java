/*
 * Pull-to-refresh container that builds its own ExpandableListView and places a copy of a group
 * row above it in a FrameLayout as a pinned header. mCurrentExpandIndex holds the one open group,
 * or -1 when none is open. The expand and collapse listeners keep it current and collapse the
 * previous group when another opens. On each scroll the header is shown only while the first
 * visible row belongs to the open group, and it is rebound from the adapter's Station for that
 * group; tapping it collapses the group. setAdapter has to be called before the list scrolls,
 * because the scroll listener reads the stored adapter.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.GroupViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

public class MyPinnedHeaderExpandableListView extends SwipeRefreshLayout {

    private static final String TAG = MyPinnedHeaderExpandableListView.class.getSimpleName();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ExpandableListView mExpandableListView;
    View mHeaderView;
    ExpandableListAdapter mExpandableListAdapter;
    int mCurrentExpandIndex = -1;
    ExpandableListView.OnGroupExpandListener mOnGroupExpandListener;
    private FrameLayout mFrameLayout;
    private View mEmptyView;

    public MyPinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Inflated against this layout to get its layout params but not attached; it is added to
        // the frame at the end of the constructor.
        mHeaderView = mLayoutInflater.inflate(R.layout.f_bus_itm, this, false);

        // An opaque background keeps the rows beneath from showing through the header.
        mHeaderView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff00ff")));
        mHeaderView.setClickable(true);
        mHeaderView.setVisibility(View.GONE);
        mHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no open group, group 0 is expanded and then immediately collapsed;
                // otherwise the open group is collapsed. Either way the index ends at -1.
                if (mCurrentExpandIndex == -1) {
                    mExpandableListView.expandGroup(0);
                    mCurrentExpandIndex = 0;
                }
                mExpandableListView.collapseGroup(mCurrentExpandIndex);
                mCurrentExpandIndex = -1;
            }
        });
        // The holder is kept as the header's tag so the scroll listener can rebind it.
        GroupViewHolder groupViewHolder = new GroupViewHolder(mContext, mHeaderView);
        mHeaderView.setTag(groupViewHolder);
        mExpandableListView = new ExpandableListView(mContext);
        mExpandableListView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setChildDivider(null);
        mExpandableListView.setDivider(null);
        mExpandableListView.setDividerHeight(0);

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Ignores a repeat expand of the open group. Order matters here: collapsing the
                // old group fires the collapse listener, which sets the index to -1, so the new
                // index is assigned afterwards. Opening 5 while 2 is open notifies for 5,
                // collapses 2, then stores 5.
                if (mCurrentExpandIndex != groupPosition) {
                    Log.i("测试下是不是这里的问题", "getStationList expand: 测试下是不是这里的问题");
                    if (null != mOnGroupExpandListener) {
                        mOnGroupExpandListener.onGroupExpand(groupPosition);
                    }

                    if (mCurrentExpandIndex != -1 && mCurrentExpandIndex != groupPosition) {
                        mExpandableListView.collapseGroup(mCurrentExpandIndex);
                    }

                    mCurrentExpandIndex = groupPosition;
                }
            }
        });
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Only a collapse of the open group clears the index.
                if (mCurrentExpandIndex == groupPosition) {
                    mCurrentExpandIndex = -1;
                }
            }
        });
        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
                // Converts the first visible flat position to its group. The header is rebound on
                // every scroll callback while that group is the open one.
                long flatPostion = mExpandableListView.getExpandableListPosition(firstVisibleItem);
                int groupPosition = ExpandableListView.getPackedPositionGroup(flatPostion);
                if (groupPosition == mCurrentExpandIndex) {
                    mHeaderView.setVisibility(View.VISIBLE);
                    // The -1 check skips binding when no group is open, and only Station groups
                    // are bound.
                    if (mCurrentExpandIndex != -1) {
                        GroupViewHolder holder = (GroupViewHolder) mHeaderView.getTag();
                        Object group = mExpandableListAdapter.getGroup(mCurrentExpandIndex);
                        if (holder != null && group instanceof Station) {
                            holder.setData((Station) group, mCurrentExpandIndex, mExpandableListView);
                        }
                    }
                } else {
                    mHeaderView.setVisibility(View.GONE);
                }
            }
        });

        mFrameLayout = new FrameLayout(mContext);
        // The frame fills the width and wraps its height.
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        setColorSchemeColors(getResources().getColor(R.color.primaryColor));
        // The list is added first so that the header, added second, draws above it.
        mFrameLayout.addView(mExpandableListView);
        mFrameLayout.addView(mHeaderView);
        addView(mFrameLayout);

    }

    public void setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener onGroupExpandListener) {
        mOnGroupExpandListener = onGroupExpandListener;
    }

    @Override
    public boolean canChildScrollUp() {
        // Returns true while the list can still scroll up, so a pull starts a refresh only at the
        // top. Below API 14 it checks whether the first visible position is past 0 or the first
        // row's top is above the padding.
        boolean canScrollUp = false;
        if (Build.VERSION.SDK_INT < 14) {
            if (mExpandableListView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mExpandableListView;
                canScrollUp = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                canScrollUp = ViewCompat.canScrollVertically(mExpandableListView, -1)
                        || mExpandableListView.getScrollY() > 0;
            }
        } else {
            canScrollUp = ViewCompat.canScrollVertically(mExpandableListView, -1);
        }
        return canScrollUp;
    }

    public int getScrollY1() {
        // Estimates the scrolled distance by assuming every row has the first visible row's
        // height: position 3, height 100 and top -40 give 340. An empty list gives 0.
        View c = mExpandableListView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mExpandableListView.getFirstVisiblePosition();
        int top = -c.getTop();
        return firstVisiblePosition * c.getHeight() + top;
    }

    public void setEmptyView(View emptyView) {
        // Replaces any previous empty view and detaches the new one from its old parent, since a
        // view can have only one parent. The new view is added hidden.
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        ViewParent parent = mEmptyView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }
        addView(mEmptyView);
        mEmptyView.setVisibility(View.GONE);
    }

    public void setAdapter(ExpandableListAdapter expandableListAdapter) {
        // Stored for the scroll listener's getGroup call.
        mExpandableListAdapter = expandableListAdapter;
        mExpandableListView.setAdapter(mExpandableListAdapter);
    }

    /**
     * Has no body; the header is shown and bound by the scroll listener.
     */
    public void setHeaderNull() {

    }

    public int getExpandIndex() {
        return mCurrentExpandIndex;
    }

    /**
     * Goes through the inner list, so the expand and collapse listeners still keep
     * mCurrentExpandIndex in step.
     */
    public void collapseGroup(int groupPosition) {
        mExpandableListView.collapseGroup(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        mExpandableListView.expandGroup(groupPosition);
    }

    public void refreshHeadView() {
    }
}
