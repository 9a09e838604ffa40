/*
 * Lists the bus lines of a transfer plan, each with its name, its bus status and how many stations
 * it passes. fillLineInfo fills each line's name and endpoints from the Extend data, both at
 * construction and in setList, which replaces the rows. getView turns a line's latest value into
 * status text through getLineStatus. The other formatting helpers build direction, status and name
 * strings for callers.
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
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

public class ChangeDetailAdapter extends BaseAdapter implements IValueNames
{
    private List<Line> lines = new ArrayList();
    private Extend extend;
	/**
	 * Scratch reference used by fillLineInfo. Afterwards it holds the last line processed, or its
	 * earlier value when the list is empty.
	 */
	Line mLine;

	/**
	 * Keeps the caller's list itself rather than a copy, so setList later changes that same list
	 * object.
	 */
	public ChangeDetailAdapter(Context context, List<Line> list, Extend extend)
    {
        super(context);
        this.lines = list;
        this.extend = extend;
        fillLineInfo();
    }
    public List<Line> getLines(){
        return lines;
    }
    public Extend getExtend(){
        return extend;
    }
    /**
     * Clears and refills the list object taken at construction, so the caller's original list
     * changes too. lineList must not be the list returned by getLines: it is cleared before
     * copying, which would leave the adapter empty.
     */
    public void setList(List<Line> lineList,Extend extend)
    {
        lines.clear();
        lines.addAll(lineList);
        this.extend = extend;
        fillLineInfo();
        notifyDataSetChanged();

    }

    /**
     * For each line, finds its record in extend by lid and copies the name, from and to. A line
     * with no match keeps its own fields.
     */
    private void fillLineInfo()
    {
        for (int i = 0; i < lines.size(); i++)
        {
            mLine = (Line)lines.get(i);
            Line model = (Line)Util.getModel(ExtendType.LINE, extend, mLine.lid);

            if (model != null)
            {
                mLine.name = model.name;
                mLine.from = model.from;
                mLine.to = model.to;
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
        // Unlike the other adapters, the id is the row position.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        DetailViewHolder detailViewHolder;
        if (paramView == null) {
            detailViewHolder = new DetailViewHolder();
            paramView = LayoutInflater.from(context).inflate( R.layout.item_change_detail,null);
            detailViewHolder.busIcon = ((ImageView)paramView.findViewById(R.id.iv_change_detail_bus));
            detailViewHolder.clickLayout=((RelativeLayout)paramView.findViewById(R.id.rely_clcik));
            detailViewHolder.nameText = ((TextView)paramView.findViewById(R.id.tv_change_name));
            detailViewHolder.directionText = ((TextView)paramView.findViewById(R.id.tv_change_direction));
            detailViewHolder.numText = ((TextView)paramView.findViewById(R.id.tv_change_num));
            detailViewHolder.layoutCircle0 = paramView.findViewById(R.id.layout_change_item_circle_0);
            detailViewHolder.layoutCircle1 = paramView.findViewById(R.id.layout_change_item_circle_1);
            paramView.setTag(detailViewHolder);

        }else{
            detailViewHolder = (DetailViewHolder)paramView.getTag();
        }
        Line line = (Line) lines.get(paramInt);
        if (line != null) {
            // Both branches hide the bus icon, so no row shows it.
            if (paramInt == 0) {
                detailViewHolder.busIcon.setVisibility(View.INVISIBLE);

            } else {
                detailViewHolder.busIcon.setVisibility(View.INVISIBLE);

            }
            detailViewHolder.nameText.setText(line.name );
            // The status text from latest is followed by two spaces and the interval inside a
            // fixed label.
            detailViewHolder.directionText.setText(getLineStatus(line.latest)+"  "+ "途经"+line.interval+"站");
        }
        return paramView;
    }

    /**
     * Adds the passed-station part only for a non-zero count. For example, 3 gives the
     * destination, then "  (", the pass word, "3", the station word and ")". A count of 0 gives
     * the destination alone.
     */
    public String getDirection(String direction, int station)
    {
        String str=getString(R.string.bus_to) + direction;
        if(station!=0){
            str =str+ "  (" + getString(R.string.pass) + station + getString(R.string.station)+")";
        }
        return str;
    }

    /**
     * -3 and -1 give the no-bus text, and -2 and 0 the arrived text. Any other value n gives the
     * near_juli_ prefix, n and the station word. Every call is logged at error level.
     */
    public String getLineStatus(int status)
    {
        Log.e( "getLineStatus: ",status+"==" );
        switch (status) {
            case -3:
                return getString(R.string.no_bus_);
            case -2:
                return getString(R.string.arriveStaion);
            case -1:
                return getString(R.string.no_bus_);
            case 0:
                return getString(R.string.arriveStaion);
            default:
                return getString(R.string.near_juli_)+ status + getString(R.string.station)  ;

        }
    }
    /**
     * Same mapping as the one-argument version, but it also colours numText: grey for no bus, blue
     * otherwise. The default case uses the near_bus_ prefix instead of near_juli_.
     */
    public String getLineStatus(int status,TextView numText)
    {
        Log.e( "getLineStatus: ",status+"==" );
        switch (status) {
            case -3:
                numText.setTextColor(context.getResources().getColor( R.color.item_gray2 ));
                return getString(R.string.no_bus_);
            case -2:
                numText.setTextColor(context.getResources().getColor( R.color.blue ));
                return getString(R.string.arriveStaion);
            case -1:
                numText.setTextColor(context.getResources().getColor( R.color.item_gray2 ));
                return getString(R.string.no_bus_);
            case 0:
                numText.setTextColor(context.getResources().getColor( R.color.blue ));
                return getString(R.string.arriveStaion);
            default:
                numText.setTextColor(context.getResources().getColor( R.color.blue ));
                return getString(R.string.near_bus_)+ status + getString(R.string.station)  ;
        }
    }

    /**
     * Joins line names with single spaces and no trailing space; an empty list gives "".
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

    class DetailViewHolder
    {
        ImageView busIcon;
        TextView nameText;
        TextView directionText;
        TextView numText;
        RelativeLayout clickLayout;
        View layoutCircle0;
        View layoutCircle1;
    }
}
