/*
 * Turns a list of bus lines at one station into rows, each showing the line name, the destination
 * of one chosen direction, how far the next bus is and a collect checkbox. The adapter keeps the
 * current direction choice in upLink, and bindLine reads it to pick which Direction of a Line to
 * show, so setToUpLink only has to flip the flag and refresh. The holder's setMsg casts the
 * incoming object to a Line and hands it to bindLine.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import unnamed.LineCollectClickListener;
import unnamed.LineFavoriteClickListener;

public class LineAdp extends BaseAdp<Line,LineAdp.LineVH> {
    /**
     * Station whose lines are listed; it is set only by the three-argument constructor and is
     * otherwise null.
     */
    private Station station;
    /**
     * True selects the first direction whose run label is 上行, false the first direction with any
     * other label.
     */
    private boolean upLink = true;

    public LineAdp(Context context, List<Line> list) {
        super(context, list);

    }

    /**
     * A call that repeats the current value is ignored, so nothing is refreshed needlessly; on a
     * change, every visible row is rebound with the new direction.
     */
    public void setToUpLink(boolean up){
        if (upLink!=up) {
            upLink = up;
            Toast.makeText(context,"切换成功",0);
            notifyDataSetChanged();
        }
    }

    public LineAdp( Context context, List<Line> list, Station station) {
        this(context, list);
        this.station = station;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_line_no_swipe_itm;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public class LineVH extends BaseViewHolder{
        /**
         * Public handle to the enclosing adapter, so code that holds only the holder can reach the
         * adapter's state.
         */
        public final LineAdp adapter = LineAdp.this;

        @Bind(R.id.ll_line)
        View mLlLine;
        @Bind(R.id.tv_line)
        TextView mTvLine;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_lastest)
        TextView mTvLastest;
        @Bind(R.id.chk_store)
        CheckBox mChkStore;

        @Bind(R.id.iv_arrow)
        ImageView mIvArrow;



        public LineVH(View view,Context context) {
            super(view,context);
        }


        @Override
        public void setMsg(Object msg, int num, View convertView) {
            Line line = (Line) msg;
            bindLine(line,num,convertView);
        }

        public void bindLine(Line line, int num, View convertView) {
            mTvLine.setText(line.name); // 线路

            //基础值，为了之后的代码可预见些
            Direction direction = null;
            // Takes the first direction that matches the choice and stops; with upLink false and
            // directions labelled 上行 then something else, the second is picked.
            for (Direction dir :
                    line.dire) {
                if (upLink) {
                    if ("上行".equals(dir.run)) {
                        direction = dir;
                        break;
                    }
                } else {
                    if (!"上行".equals(dir.run)) {
                        direction = dir;
                        break;
                    }
                }
            }



            // A line with no direction matching the current choice has its whole row container
            // hidden.
            if (direction == null) {
                mLlLine.setVisibility(View.GONE);
            } else {
                // Restored explicitly because a reused row view may have been hidden by an earlier
                // line that had no matching direction.
                mLlLine.setVisibility(View.VISIBLE);
                mTvTo.setText("开往 " + direction.to);
                Log.i(TAG, "setMsg: iscoll" + direction.isColl);
                mChkStore.setChecked(direction.isColl);



                int lastest = direction.latest;
                // Values -3 and -1 show the arrow icon instead of the countdown text; every other
                // value shows the text and hides the arrow.
                if (lastest == -3 || lastest == -1) {
                    mIvArrow.setVisibility(View.VISIBLE);
                    mTvLastest.setVisibility(View.GONE);
                } else {

                    mIvArrow.setVisibility(View.GONE);
                    mTvLastest.setVisibility(View.VISIBLE);
                }

                mLlLine.setOnClickListener(new LineFavoriteClickListener(this,line));

                // -2 reads as arrived and 0 as arriving soon, both red at 16sp; a positive count n
                // reads as n followed by 站 at 18sp in the primary colour. Other negative values
                // keep whatever text the view already had.
                switch (lastest) {
                    case -3:
                    case -1:
                        break;
                    case -2:
                        mTvLastest.setText("已到站");
                        mTvLastest.setTextSize(16.0F);
                        mTvLastest.setTextColor(Color.RED);
                        break;
                    case 0:
                        mTvLastest.setText("即将到站");
                        mTvLastest.setTextSize(16.0F);
                        mTvLastest.setTextColor(Color.RED);
                        break;
                    default:
                        if (lastest > 0) {
                            Log.i(TAG, "setDirection: lastest>0 " + lastest);
                            mTvLastest.setText(lastest + "站");
                            mTvLastest.setTextSize(18.0F);
                            mTvLastest.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                        }
                        break;
                }
                // Shrinks only the final character, the 站 suffix, to 14dp: for lastest 5 the text
                // is 5站, so the span covers index 1 to 2 and the digit keeps its 18sp size.
                if (lastest > 0) {
                    CharSequence text = mTvLastest.getText();
                    SpannableString spannableString = new SpannableString(text);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
                    int position = text.length() - 1;
                    int charAt = (text.length());
                    spannableString.setSpan(absoluteSizeSpan, position, charAt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvLastest.setText(spannableString);
                }

                mChkStore.setChecked(direction.isColl);
                // The collect listener gets the holder, the displayed direction and the line, so a
                // tap is tied to the direction currently shown.
                mChkStore.setOnClickListener(new LineCollectClickListener(this,direction,line));
            }
        }


    }

    /**
     * Static readers expose the adapter's context, direction flag and station, and the holder's
     * context, to code holding only an adapter or holder reference.
     */
    public static Context getContext(LineAdp a) { return a.context; }

    public static boolean isUpLink(LineAdp a) { return a.upLink; }

    public static Station getStation(LineAdp a) { return a.station; }

    public static Context holderContext(LineVH h) { return h.mContext; }

    public static Context holderAppContext(LineVH h) { return h.mContext.getApplicationContext(); }

    public static Context holderViewContext(LineVH h) { return h.mContext; }

    @Override
    protected LineVH getViewHolder(View convertView, Context context) {
        return new LineVH(convertView,context);
    }
}
