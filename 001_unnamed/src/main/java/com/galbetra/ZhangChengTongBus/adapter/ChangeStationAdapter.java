/*
 * Shows station search results, one row per ChangeStation, with the station name and either an
 * address with a location icon for map-type entries or a station icon for others. setList swaps in
 * a new list and keyword, then notifies the view. Rows keep their view holder in the view tag.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

public class ChangeStationAdapter extends BaseAdapter implements IValueNames {


    /**
     * Replaced by the constructor's list, and later by setList; the adapter holds the caller's
     * list rather than a copy.
     */
    private List<ChangeStation> stations = new ArrayList<ChangeStation>();
    /**
     * getView inflates with this context.
     */
    private Context context;
    /**
     * Stored alongside each list for the rows of that search.
     */
    private String keyword;

    public ChangeStationAdapter(Context context,
                                List<ChangeStation> stations, String keyword) {
        super(context);
        this.context = context;
        this.stations = stations;
        this.keyword = keyword;
    }


    /**
     * Both references are replaced, not copied. A null list makes getCount throw on the next
     * layout pass.
     */
    public void setList(List<ChangeStation> stations, String keyword) {
        this.stations = stations;
        this.keyword = keyword;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeStationViewHolder changeStationViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_changestation, null);
            changeStationViewHolder = new ChangeStationViewHolder();

            changeStationViewHolder.nameText = (TextView) convertView.findViewById(R.id.history_item_tv);
            changeStationViewHolder.addrText = (TextView) convertView.findViewById(R.id.history_item_dir);
            changeStationViewHolder.iconView = (ImageView) convertView.findViewById(R.id.history_item_icon);
            changeStationViewHolder.searchLineView = (ImageView)convertView.findViewById(R.id.iv_search_line);
            convertView.setTag(changeStationViewHolder);
        } else {
            changeStationViewHolder = (ChangeStationViewHolder) convertView.getTag();
        }

        ChangeStation station = stations.get(position);
        // The divider of the last row runs full width, and the others start 10 dp in, converted to
        // pixels by SystemUtils.dip2px. Both branches are needed because a recycled view keeps its
        // earlier padding.
        if (position == stations.size() - 1) {
            changeStationViewHolder.searchLineView.setPadding(0, 0, 0,  0);
        }else{
            changeStationViewHolder.searchLineView.setPadding(SystemUtils.dip2px(context, 10), 0, 0, 0);
        }
        if (station != null) {
            String sText = station.name;
            // The name is set only when it is non-empty.
            if (!TextUtils.isEmpty(sText)) {
                spannable = new SpannableString(sText);
                sText.indexOf(keyword);
                changeStationViewHolder.nameText.setText(sText);
            }
            // Map-type entries show their address and a location icon; other types hide the
            // address line and show the station icon.
            if (station.type == Change.ChangeType.MAP) {
                changeStationViewHolder.addrText.setText(station.addr);
                changeStationViewHolder.iconView.setImageResource(R.mipmap.icon_location);
                changeStationViewHolder.addrText.setVisibility(View.VISIBLE);
            } else {
                changeStationViewHolder.addrText.setVisibility(View.GONE);
                changeStationViewHolder.iconView.setImageResource(R.mipmap.icon_station);
            }

        }
        return convertView;
    }

    SpannableString spannable;

    /**
     * Caches a row's name, address, icon and divider views.
     */
    class ChangeStationViewHolder {
        TextView nameText;
        TextView addrText;
        ImageView iconView;
        ImageView  searchLineView;
    }
}
