/*
 * Lists the collected bus lines. Each row shows the line name, the destination and the pinyin
 * value in the wait-station view. It also shows an arrival status taken from Line.latest, as
 * either a number of stops or an icon. The "more" icon gets a listener that is given the holder,
 * position and item. Listener code outside this class reaches the Callback passed to the
 * constructor through the static getCallback.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import unnamed.CollectLineClickListener;

/**
 * 描述：收藏线路适配器
 */
public class CollectAdp extends BaseAdp<Line, CollectAdp.CollectVH> {
    private Callback callback;
    /**
     * Resolved once from primaryColor and used for the positive stop-count text.
     */
    private int waitColor;

    public CollectAdp(Context ctx, List<Line> cell,Callback callback) {
        super(ctx, cell);
        this.callback=callback;
        // mContext is set by the BaseAdp constructor, so this must follow super.
        waitColor = mContext.getResources().getColor(R.color.primaryColor);
    }

    @Override
    protected CollectVH getViewHolder(View view, Context context) {
        return new CollectVH(view, context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_collect_line_itm;
    }

    public class CollectVH extends BaseViewHolder {
        @Bind(R.id.tv_line_name)
        TextView mTvLineName;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.iv_more)
        ImageView mIvMore;
        @Bind(R.id.tv_wait_station)
        TextView mTvWaitStation;
        @Bind(R.id.view_bottom_line)
        View mViewBottomLine;
        @Bind(R.id.station_num)
        TextView mTvWaitStation_num;
        @Bind(R.id.collect_item_iv_no)
        ImageView mIvWaitStation_num;
        /**
         * Exposes the enclosing adapter to listener classes outside this file.
         */
        public final CollectAdp owner = CollectAdp.this;

        @Override
        public void setMsg(Object obj, int position, View view) {
            bind((Line) obj, position, view);
        }

        public CollectVH(View view, Context context) {
            super(view, context);
        }

        public void bind(Line item, int position, View view) {
            // Hides the divider under the last row only. The else branch restores it on recycled
            // views.
            if (position == mCell.size() - 1)
                mViewBottomLine.setVisibility(View.INVISIBLE);
            else
                mViewBottomLine.setVisibility(View.VISIBLE);
            setText(mTvLineName, item.name);
            setText(mTvTo, item.to);
            // The pinyin field is what fills the wait-station text view.
            setText(mTvWaitStation, item.pinyin);
            int lastest = item.latest;

            // For -3 and -1 the icon replaces the number text, and their switch cases below change
            // nothing more.
            if (lastest == -3 || lastest == -1) {
                mTvWaitStation_num.setVisibility(View.GONE);
                mIvWaitStation_num.setVisibility(View.VISIBLE);
            } else {
                mTvWaitStation_num.setVisibility(View.VISIBLE);
                mIvWaitStation_num.setVisibility(View.GONE);
            }

            switch (lastest) {


                case -3:
                {
                    break;
                }
                case -2: //已到站
                {
                    mTvWaitStation_num.setText("已到站");
                    mTvWaitStation_num.setTextSize(16);
                    mTvWaitStation_num.setTextColor(Color.RED);
                    break;
                }
                case -1:
                {
                    break;
                }
                case 0: //即将到站
                    mTvWaitStation_num.setText("即将到站");
                    mTvWaitStation_num.setTextSize(16);
                    mTvWaitStation_num.setTextColor(Color.RED);
                    break;
                default: {
                    // A positive count such as 3 shows "3站" at size 18 in waitColor.
                    if (lastest > 0) {
                        mTvWaitStation_num.setText(lastest + "站");
                        mTvWaitStation_num.setTextSize(18);
                        mTvWaitStation_num.setTextColor(waitColor);
                    } else {
                        // Values below -3 are only logged, and the number view keeps whatever text
                        // it already had.
                        Log.w(TAG, "setDirection:error last lastest<0 " + lastest);
                    }
                }
            }

            // Shrinks only the last character, the "站" suffix, to 14 dip. For "3站", the "3" stays
            // at 18 while "站" becomes 14.
            if (lastest > 0) {

                CharSequence str = mTvWaitStation_num.getText();
                SpannableString sp = new SpannableString(str);

                sp.setSpan(new AbsoluteSizeSpan(14, true), str.length() - 1, str.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvWaitStation_num.setText(sp);
            }

            // A new listener is set on every bind, so a recycled row never keeps an old position
            // or item.
            mIvMore.setOnClickListener(new CollectLineClickListener(this, position, item));
        }

    }

    /**
     * Static accessor used from outside the class; it returns whatever Callback was passed in,
     * including null.
     */
    public static Callback getCallback(CollectAdp collectAdp) {
        return collectAdp.callback;
    }

    /**
     * Receives clicks on a row's more icon with the row position and its Line.
     */
    public interface Callback {
        public void click(View view, int position, Line item);
    }
}
