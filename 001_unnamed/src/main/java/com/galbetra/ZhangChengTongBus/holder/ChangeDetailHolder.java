/*
 * Shows one transfer search result in the detail page, built around the first `Solution` of a
 * `ChangeList`. The constructor looks up every view once. `setChangeDetail` then fills the start
 * and end station names through `Util.getName`. It chooses one of two forms: a single list of
 * lines for solution type "1", or two lists with the transfer station between them. `setSolution`
 * gives a list a `ChangeDetail2Adapter` and a `LineClickListener`, so tapping a line opens
 * `BusEstopActivity` for it. `setChange` shows or hides the second list and the transfer row
 * together, based on whether a station name was given.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.adapter.ChangeDetail2Adapter;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

public class ChangeDetailHolder extends BaseHolder
{
    private NoScorllListView solutionList1;
    private NoScorllListView solutionList2;
    private RelativeLayout changeLayout;
    private LinearLayout fromWalkLayout;
    private LinearLayout toWalkLayout;

    private TextView fromText;
    private TextView changeText;
    private TextView toText;
    private View fromWalkView;
    private View toWalkView;
    private TextView fromWalkText;
    private TextView toWalkText;

    public ChangeDetailHolder(Context context, View view, View.OnClickListener listener)
    {
        super(context, view, listener);
        solutionList1 = (NoScorllListView) view.findViewById(R.id.iv_change_solution_1);
        solutionList2 = (NoScorllListView) view.findViewById(R.id.iv_change_solution_2);
        changeLayout = (RelativeLayout) view.findViewById(R.id.layout_detail_change_root);
        fromWalkLayout = (LinearLayout) view.findViewById(R.id.layout_walkPlan_from);
        toWalkLayout = (LinearLayout) view.findViewById(R.id.layout_walkPlan_to);
        fromText = (TextView) view.findViewById(R.id.tv_change_from);
        changeText = (TextView) view.findViewById(R.id.tv_change_change);
        toText = (TextView) view.findViewById(R.id.tv_change_to);
        fromWalkView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_walkplan, null);
        toWalkView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_walkplan, null);
        fromWalkText = (TextView) fromWalkView.findViewById(R.id.tv_change_walkplen);
        toWalkText = (TextView) toWalkView.findViewById(R.id.tv_change_walkplen);
    }

    /**
     * Shared by both solution lists. It opens the stop screen of the tapped line, using that
     * line's `lid`, `on_id` and `name`.
     */
    class LineClickListener implements AdapterView.OnItemClickListener
    {
        private LineClickListener()
        {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Items come from the `ChangeDetail2Adapter` that `setSolution` installed, so each
            // item is read back as a `Line`. A null item is ignored.
            Line line = (Line) parent.getAdapter().getItem(position);
            if (line != null)
            {
                BusEstopActivity.startAty(context, line.lid + "", line.on_id + "", line.name);
            }
        }
    }

    /**
     * Removes the children of a layout. It does nothing when the layout is null or already empty.
     */
    private void clearLayout(LinearLayout layout)
    {
        if (layout != null)
        {
            if (layout.getChildCount() != 0)
            {
                layout.removeAllViews();
            }
        }
    }

    public void setChangeDetail(ChangeList changeDetail)
    {
        // Both walk layouts are emptied before anything else, even when `changeDetail` is null or
        // has no solutions. This keeps views from an earlier result from staying on screen.
        clearLayout(fromWalkLayout);
        clearLayout(toWalkLayout);
        if (changeDetail != null)
        {
            // Only the first solution is read, and any others in the list are ignored. With an
            // empty list, the station names and both solution lists keep their earlier content.
            if (changeDetail.solution.size() > 0)
            {
                Solution s = changeDetail.solution.get(0);

                setFrom(Util.getName(ExtendType.STATION, changeDetail.extend, changeDetail.from_id));
                setTo(Util.getName(ExtendType.STATION, changeDetail.extend, changeDetail.to_id));
                // Type "1" is a direct ride: `s.line` goes into the first list. The empty change
                // name then hides the transfer row and the second list. Every other type is shown
                // as two sections joined at `s.switch_id`.
                if (s.type.equals("1"))
                {
                    setSolution(solutionList1, s.line, changeDetail.extend);
                    setChange("");
                }
                else
                {
                    setSolution(solutionList1, s.section1, changeDetail.extend);
                    setSolution(solutionList2, s.section2, changeDetail.extend);
                    // The transfer station id is turned into a name through the same `extend`
                    // lookup as the start and end stations. An empty name here would hide the
                    // second section, even though it was just filled.
                    setChange(Util.getName(ExtendType.STATION, changeDetail.extend, s.switch_id));
                }
            }
        }
    }

    /**
     * A new adapter and click listener are attached on each call. When `lines` is null, the list
     * keeps whatever adapter it already had.
     */
    public void setSolution(NoScorllListView solutionList, List<Line> lines, Extend extend)
    {
        if (lines != null)
        {
            solutionList.setAdapter(new ChangeDetail2Adapter(context, lines, extend));

            solutionList.setOnItemClickListener(new LineClickListener());
        }
    }

    public void setFrom(String from)
    {
        if (fromText != null)
        {
            fromText.setText(from);
        }
    }

    /**
     * Null or empty text hides both the transfer row and the second solution list. Any other text
     * shows them and sets the station name, so the two views always share one visibility.
     */
    public void setChange(String change)
    {
        if (changeText != null)
        {
            if (TextUtils.isEmpty(change))
            {
                changeLayout.setVisibility(View.GONE);
                solutionList2.setVisibility(View.GONE);
            }
            else
            {
                solutionList2.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.VISIBLE);
                changeText.setText(change);
            }
        }
    }

    public void setTo(String to)
    {
        if (toText != null)
        {
            toText.setText(to);
        }
    }

    @Override
    protected void destory()
    {
    }
}
