/*
 * Lists the bus lines of one transfer plan, filling each line's name and endpoints from the Extend
 * data before showing them. The constructor enriches every line through fillLineInfo, and getView
 * then draws each one with its name, destination and station count. The first row is set apart by
 * a bus icon and its own circle marker.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

public class ChangeDetail2Adapter extends BaseAdapter implements IValueNames
{
    /**
     * Replaced by the list given to the constructor.
     */
    private List<Line> lines = new ArrayList();
    private Extend extend;

    /**
     * Keeps the caller's list itself, so fillLineInfo writes into the caller's Line objects. lines
     * must be non-null, since fillLineInfo calls size() on it.
     */
    public ChangeDetail2Adapter(Context paramContext, List<Line> lines, Extend extend)
    {
        super(paramContext);
        this.lines = lines;
        this.extend = extend;
        fillLineInfo();
    }

    /**
     * Looks up each line's full record in extend by its lid and copies the name and both
     * endpoints. A line with no match keeps its own values.
     */
    private void fillLineInfo()
    {
        for (int i = 0; i < lines.size(); i++)
        {
            Line line = (Line)lines.get(i);
            Line model = (Line)Util.getModel(ExtendType.LINE, extend, line.lid);
            if (model != null)
            {
                line.name = model.name;
                line.from = model.from;
                line.to = model.to;
            }
        }
    }

    public int getCount()
    {
        return lines.size();
    }

    public Object getItem(int paramInt)
    {
        return lines.get(paramInt);
    }

    public long getItemId(int paramInt)
    {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        Detail2ViewHolder detail2ViewHolder;
        if (paramView == null) {
            detail2ViewHolder = new Detail2ViewHolder();
            paramView = LayoutInflater.from(context).inflate( R.layout.item_change_detail2,null);
            detail2ViewHolder.busIcon = ((ImageView)paramView.findViewById(R.id.iv_change_detail_bus));
            detail2ViewHolder.nameText = ((TextView)paramView.findViewById(R.id.tv_change_name));
            detail2ViewHolder.directionText = ((TextView)paramView.findViewById(R.id.tv_change_direction));
            detail2ViewHolder.numText = ((TextView)paramView.findViewById(R.id.tv_change_num));
            detail2ViewHolder.layoutCircle0 = paramView.findViewById(R.id.layout_change_item_circle_0);
            detail2ViewHolder.layoutCircle1 = paramView.findViewById(R.id.layout_change_item_circle_1);
            paramView.setTag(detail2ViewHolder);
        }else{
            detail2ViewHolder = (Detail2ViewHolder)paramView.getTag();
        }
        Line line = (Line)lines.get(paramInt);
        if (line != null) {
            // The first row shows the bus icon and the first circle; later rows show the second
            // circle instead. INVISIBLE rather than GONE keeps the hidden views' space, so every
            // row stays aligned.
            if (paramInt == 0) {
                detail2ViewHolder.busIcon.setVisibility(View.VISIBLE);
                detail2ViewHolder.layoutCircle0.setVisibility(View.VISIBLE);
                detail2ViewHolder.layoutCircle1.setVisibility(View.INVISIBLE);
            } else {
                detail2ViewHolder.busIcon.setVisibility(View.INVISIBLE);
                detail2ViewHolder.layoutCircle0.setVisibility(View.INVISIBLE);
                detail2ViewHolder.layoutCircle1.setVisibility(View.VISIBLE);
            }
            detail2ViewHolder.nameText.setText(line.name);
            detail2ViewHolder.directionText.setText(this.getString(R.string.bus_to) + line.to);
            // The station_num format string receives the line's interval as its only argument.
            detail2ViewHolder.numText.setText(String.format(this.getString(R.string.station_num), new Object[] { Integer.valueOf(line.interval) }));
        }
        return paramView;
    }

    /**
     * Joins line names with single spaces: names "1" and "2" give "1 2", and an empty list gives
     * "".
     */
    public String getLineName(List<Line> paramList)
    {
        StringBuffer stringBuffer = new StringBuffer("");
        for (int i = 0; i < paramList.size(); i++)
        {
            stringBuffer.append(((Line)paramList.get(i)).name);
            if (i < paramList.size() - 1)
                stringBuffer.append(" ");
        }
        return stringBuffer.toString();
    }
    class Detail2ViewHolder
    {
        ImageView busIcon;
        TextView directionText;
        TextView nameText;
        TextView numText;
        View layoutCircle0;
        View layoutCircle1;
    }
}
