/*
 * Search-result adapter that renders AutoItem entries in item_history rows and colors the first
 * match of the current keyword in each name. getView reuses a row through a SearchItemHolder kept
 * in the view's tag. It then picks the icon, direction text and arrow from the item's type, and
 * sets the line image's padding by whether the row is last. setList replaces items and keyword
 * together and notifies, so highlighting follows the list it was searched with.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class NewSearchAdapter extends BaseAdapter implements IValueNames {
    private Context adapterContext;
    /**
     * Both constructors replace this initial list, so items always ends up as the list the caller
     * passed in.
     */
    private List<AutoItem> items = new ArrayList<>();
    private String keyword;
    private SeparatedListAdapter sectionAdapter;

    public NewSearchAdapter(Context context, List<AutoItem> list) {
        super(context);
        this.adapterContext = context;
        this.items = list;
    }

    public NewSearchAdapter(Context context, List<AutoItem> list, String key,
                            SeparatedListAdapter mSectionAdapter) {
        super(context);
        this.adapterContext = context;
        this.items = list;
        this.keyword = key;
        this.sectionAdapter = mSectionAdapter;
    }

    public void setList(List<AutoItem> list, String key) {
        this.items = list;
        this.keyword = key;
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's own list, since items refers to it. No change notification is sent
     * here.
     */
    public void clearList() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemHolder holder;
        // Rows are inflated and their child views looked up only once. Later calls take the holder
        // from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(adapterContext).inflate(
                    R.layout.item_history, null);

            holder = new SearchItemHolder();
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.history_item_icon);

            holder.nameText = (TextView) convertView
                    .findViewById(R.id.history_item_tv);
            holder.dirText = (TextView) convertView
                    .findViewById(R.id.history_item_dir);

            holder.lineIcon = (ImageView) convertView
                    .findViewById(R.id.iv_search_line);

            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.layout_root);

            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.locationText = (TextView) convertView.findViewById(R.id.history_location);
            // The location text is hidden once at inflation, and getView never changes it
            // afterward.
            holder.locationText.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
        }
        final AutoItem item = items.get(position);
        if (item != null) {
            SpannableString sp = new SpannableString(item.name);
            // Only the first occurrence is colored. For the name "Bus Station" and keyword "Sta",
            // indexStart is 4 and the span covers indices 4 up to 7. With no match, the plain name
            // is shown.
            int indexStart = item.name.indexOf(keyword);
            if (indexStart != -1) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#485aea")),
                        indexStart, indexStart + keyword.length(),
                        256);
                holder.nameText.setText(sp);
            } else {
                holder.nameText.setText(item.name);
            }

            String type = item.type;
            // A null type hides the arrow and direction text and makes the icon INVISIBLE, which
            // keeps the icon's space in the row.
            if (type != null) {
                holder.typeIcon.setVisibility(View.VISIBLE);
                // Stations show only the icon and name. POIs add item.abbr as direction text.
                // Lines add the bus_to string followed by item.keyword and show the arrow.
                if (type.equals("type_station")) {
                    holder.typeIcon.setImageResource(R.mipmap.icon_station);
                    holder.dirText.setVisibility(View.GONE);
                    holder.arrowIcon.setVisibility(View.GONE);
                } else if (type.equals("type_poi")) {
                    holder.typeIcon.setImageResource(R.mipmap.icon_location);
                    holder.dirText.setText(item.abbr);
                    holder.dirText.setVisibility(View.VISIBLE);
                    holder.arrowIcon.setVisibility(View.GONE);
                } else if (type.equals("type_line")) {
                    holder.typeIcon.setImageResource(R.mipmap.icon_line);
                    holder.dirText.setText(getString(R.string.bus_to) + item.keyword);
                    holder.dirText.setVisibility(View.VISIBLE);
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.arrowIcon.setVisibility(View.GONE);
                holder.typeIcon.setVisibility(View.INVISIBLE);
                holder.dirText.setVisibility(View.GONE);
            }

            // The last row gets zero padding on the line image, and every other row indents it by
            // 10 dp converted by SystemUtils.dip2px. With 5 items, only position 4 is not
            // indented.
            if (position == (items.size() - 1)) {
                holder.lineIcon.setPadding(0, 0, 0, 0);
            } else {
                holder.lineIcon.setPadding(SystemUtils.dip2px(adapterContext, 10.0F), 0, 0, 0);
            }
        }
        return convertView;
    }

    /**
     * Caches the child views found once per inflated row, so later binds reuse them.
     */
    class SearchItemHolder {
        TextView nameText;
        TextView dirText;
        TextView locationText;
        ImageView typeIcon;
        ImageView lineIcon;
        LinearLayout rootLayout;
        ImageView arrowIcon;
    }
}
