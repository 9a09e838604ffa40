/*
 * Lists bus lines to choose a notification for, with one select_notifyline row per Line. init
 * copies the name, endpoints and latest value from models looked up in an Extend into the Line
 * objects themselves. getView shows the name, the destination, the stop count and an arrival
 * status whose text and colour come from getLineStatus. Each bind attaches a
 * SelectNotifyItemClickListener for its row, and the static getters open the private lines and the
 * holder's icon to that outside code.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import unnamed.SelectNotifyItemClickListener;

public class SelectNofity_Adapter extends android.widget.BaseAdapter {

    // 上下文
    private Context context;
    // 数据
    private List<Line> lines;

    private Extend extend;

    /**
     * Default Constructor
     */
    public SelectNofity_Adapter(Context context, List<Line> linelist, Extend extend) {
        this.context = context;
        this.lines = linelist;
        // init is not called here, so the lines show their own fields until the caller runs it.
        this.extend = extend;
    }

    public void init(List<Line> linelist, Extend extend) {
        // Both arguments must be non-null or nothing changes. init does not notify the list, so
        // rows already drawn keep their old text.
        if (linelist != null & extend != null) {
            for (int i = 0; i < linelist.size(); i++) {
                Line line = linelist.get(i);
                // Lines with no model found for their lid are left as they are.
                Line model = (Line) Util.getModel(ExtendType.LINE, extend, line.lid);
                if (null != model) {
                    line.name = model.name;
                    line.from = model.from;
                    line.to = model.to;
                    line.latest = model.latest;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_notifyline, parent, false);
            viewHolder.lineIdView = (TextView) convertView.findViewById(R.id.line_id);
            viewHolder.toNameView = (TextView) convertView.findViewById(R.id.toname);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.detail_info);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon2);
            viewHolder.selectView = (RelativeLayout) convertView.findViewById(R.id.select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Line m = lines.get(position);
        viewHolder.lineIdView.setText(m.name);
        viewHolder.toNameView.setText(m.to);
        // For example, interval 5 and latest 3 gives "途经5站  " followed by the near-distance text
        // with 3. getLineStatus also recolours detailView while it builds that text.
        viewHolder.detailView.setText("途经" + m.interval + "站  " + getLineStatus(m.latest, viewHolder.detailView));

        // A new listener is set on every bind, so the listener on a recycled row carries the
        // current position.
        viewHolder.selectView.setOnClickListener(new SelectNotifyItemClickListener(this, viewHolder, position));

        return convertView;
    }

    /**
     * Colours the given view by arrival status and returns the status text.
     */
    public String getLineStatus(int latest, TextView tv) {
        String text = "";
        Log.e("getLineStatus: ", latest + "==");
        // -3 and -1 both mean no bus and show in gray; -2 and 0 both mean the bus is about to
        // arrive. Any other value, such as 4, is shown in blue as near_juli_ + 4 + station.
        switch (latest) {
            case -3:
                tv.setTextColor(context.getResources().getColor(R.color.item_gray2));
                text = getString(R.string.no_bus_);
                break;
            case -1:
                tv.setTextColor(context.getResources().getColor(R.color.item_gray2));
                text = getString(R.string.no_bus_);
                break;
            case -2: // "即将进站"
                tv.setTextColor(context.getResources().getColor(R.color.blue));
                text = getString(R.string.arriveStaion);
                break;
            case 0: // "即将进站"
                tv.setTextColor(context.getResources().getColor(R.color.blue));
                text = getString(R.string.arriveStaion);
                break;
            default:
                tv.setTextColor(context.getResources().getColor(R.color.blue));
                text = getString(R.string.near_juli_) + latest + getString(R.string.station);
                break;
        }
        return text;
    }


    /**
     * Resolves a string resource through the stored context.
     */
    protected String getString(int id) {
        return context.getString(id);
    }

    public static class ViewHolder {
        private TextView lineIdView;
        private TextView toNameView;
        private TextView detailView;
        private ImageView iconView;
        private RelativeLayout selectView;

        ViewHolder() {}

        /**
         * Static access to the private icon view for code outside the adapter.
         */
        public static ImageView getIconView(ViewHolder holder) {
            return holder.iconView;
        }
    }

    public static List getLines(SelectNofity_Adapter adapter) {
        return adapter.lines;
    }

    /**
     * Null until setSetResultListener assigns it.
     */
    public ResultListener setResultListener; // 设置提醒点击回调接口

    public void setSetResultListener(ResultListener setResultListener) {
        this.setResultListener = setResultListener;
    }

    public interface ResultListener {
        /**
         * Receives the Line that was acted on.
         */
        void setResultAction(Line currentLine);
    }

}
