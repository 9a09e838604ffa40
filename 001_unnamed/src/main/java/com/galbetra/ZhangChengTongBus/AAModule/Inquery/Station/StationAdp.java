/*
 * Expandable list adapter that shows nearby stations as groups and, under each, the bus lines
 * whose first direction is marked collected. The base adapter drives it through getChild and
 * getChildrenCount, inflates the two layouts and builds holders through getParentVH and
 * getChildVH. It then hands each row's object to setData. StationListVH formats the station's
 * distance, and LineVH shows a line's destination and arrival state and wires its click and
 * uncollect listeners. Every line read here must have at least one direction, because both the
 * child count and the binding read dire.get(0).
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseExpandAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseExpandVH;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import unnamed.LineStartClickListener;
import unnamed.RemoveCollectionClickListener;

public class StationAdp extends BaseExpandAdp<StationList, Line,
        StationAdp.StationListVH, StationAdp.LineVH> {

    public StationAdp(Context context, List<StationList> list) {
        super(context, list);
    }


    @Override
    protected List<Line> getChild(int i) {
        // Returns an empty list when the cells are unset or the group index is past their end, so
        // the loop in getChildrenCount runs zero times instead of throwing.
        return (mCell != null && mCell.size() > i) ? mCell.get(i).line : new ArrayList<Line>();
    }

    /**
     * The count stops at the first line that is not collected and also stops once it reaches 2, so
     * the result is at most 2. For example, collected, collected, collected gives 2; collected,
     * not collected gives 1; not collected first gives 0.
     */
    @Override
    public int getChildrenCount(int i) {
        // count the leading collected lines
        int count = 0;
        for (Line line : getChild(i)) {
            if (line.dire.get(0).isColl) {
                count++;
                if (count >= 2) break;
            } else break;
        }
        return count > 3 ? 3 : count;
    }

    @Override
    protected int getParentLatyouId() {
        return R.layout.f_station_p_itm;
    }

    @Override
    protected int getChildLatyouId() {
        return R.layout.f_station_c_itm;
    }

    @Override
    protected StationListVH getParentVH(Context mContext, View v) {
        return new StationListVH(mContext, v);
    }

    @Override
    protected LineVH getChildVH(Context mContext, View v) {
        // The child holder keeps a reference to this adapter in its public field, set right after
        // construction, so code outside the holder can reach the adapter.
        LineVH vh = new LineVH(mContext, v);
        vh.adapter = this;
        return vh;
    }

    /**
     * Static accessor that returns the adapter's backing list itself, not a copy.
     */
    public static List<StationList> getCells(StationAdp a) {
        return a.mCell;
    }


    class StationListVH extends BaseExpandVH {
        @Bind(R.id.tv_station_name)
        TextView mTvStationName;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;

        public StationListVH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setData(Object o, int groupPosition, int isExpand, View convertView) {
            bindStationList((StationList) o, groupPosition, isExpand, convertView);
        }

        /**
         * With the same city, the distance is rounded to one decimal and then integer-divided by
         * 10. For example, 123.46 gives 1234.6 + 0.5 = 1235.1, then 1235, then 1235 / 10 = 123,
         * shown as "123m". With another city, the fixed text "大于3km" is shown instead.
         */
        public void bindStationList(StationList r, final int position, int isExpand, View convertView) {
            setText(mTvStationName, r.sta.name);
            StringBuilder builder = new StringBuilder();
            if (MyApplication.instance.isSameCity()) {
                builder.append((int) (r.sta.distance * 10 + 0.5) / 10);
                builder.append("m");
            } else {
                builder.append("大于3km");
            }
            setText(mTvDistance, builder.toString());
        }
    }


    /**
     * Static nested holder for a line row. Its adapter field is filled by getChildVH, not by the
     * constructor.
     */
    public static class LineVH extends BaseExpandVH {
        public StationAdp adapter;
        @Bind(R.id.ll_view)
        View mView;
        @Bind(R.id.tv_line_name)
        TextView mTvLineName;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_station_num)
        TextView mTvStationNum;
        @Bind(R.id.iv_no_station_num)
        ImageView mIvNoStationNum;
        @Bind(R.id.chk_store)
        CheckBox mChkStore;

        public LineVH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        /**
         * The three accessors below all return the same mContext field.
         */
        public static Context getOwnerContext(LineVH h) { return h.mContext; }
        public static Context getHolderContext(LineVH h) { return h.mContext; }
        public static Context getViewContext(LineVH h) { return h.mContext; }

        /**
         * The isExpand argument arrives in bindLine as its childPosition parameter.
         */
        @Override
        public void setData(Object o, int groupPosition, int isExpand, View convertView) {
            bindLine((Line) o, groupPosition, isExpand, convertView);

        }

        public void bindLine(final Line r, int groupPosition, int childPosition, View convertView) {
            // A row with position above 3, or whose first direction is not collected, is hidden
            // and left without text or listeners. Because recycled rows are shown again on the
            // VISIBLE line below, both branches must set visibility.
            if (childPosition > 3 || !r.dire.get(0).isColl) {
                mView.setVisibility(View.GONE);
                return;
            }
            mView.setVisibility(View.VISIBLE);
            setText(mTvLineName, r.name);
            setText(mTvTo, r.dire.get(0).to);
            // Fresh listeners are attached on every bind, so a recycled row never keeps the
            // previous line's click targets.
            mView.setOnClickListener(new LineStartClickListener(this, r));
            mChkStore.setChecked(r.dire.get(0).isColl);
            mChkStore.setOnClickListener(new RemoveCollectionClickListener(this, r, groupPosition, childPosition));

            // The value -3 or -1 swaps the count text for the image. -2 shows "已到站" and 0 shows
            // "即将到站", both red at size 16. A positive n shows "n站" at size 18 in the primary
            // color. Any other negative value only logs a warning, leaving the text as it was.
            int last = r.dire.get(0).latest;
            if (last == -3 || last == -1) {
                mTvStationNum.setVisibility(View.GONE);
                mIvNoStationNum.setVisibility(View.VISIBLE);
            } else {
                mTvStationNum.setVisibility(View.VISIBLE);
                mIvNoStationNum.setVisibility(View.GONE);
            }
            switch (last) {
                case -3:
                case -1:
                    break;
                case -2://已到站
                    mTvStationNum.setText("已到站");
                    mTvStationNum.setTextSize(16);
                    mTvStationNum.setTextColor(Color.RED);
                    break;
                case 0://即将到站
                    mTvStationNum.setText("即将到站");
                    mTvStationNum.setTextSize(16);
                    mTvStationNum.setTextColor(Color.RED);
                    break;
                default:
                    if (last > 0) {
                        mTvStationNum.setText(last + "站");
                        mTvStationNum.setTextSize(18);
                        mTvStationNum.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                    } else
                        Log.w(TAG, "setDirection:error last lastest<0 " + last);
                    break;
            }

            // For a positive count the final character "站" is shrunk to 14 dp; for "5站" the span
            // covers index 1 to 2. Other states leave the text unspanned.
            if (last > 0) {
                CharSequence text = mTvStationNum.getText();
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new AbsoluteSizeSpan(14, true), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvStationNum.setText(ss);
            }

        }
    }

}
