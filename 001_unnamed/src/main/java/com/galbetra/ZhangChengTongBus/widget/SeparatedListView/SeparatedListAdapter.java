/*
 * Flattens the sections in insertion order: each section takes one header row plus its adapter's
 * rows. Every position lookup walks the sections, subtracting each section's count plus one until
 * the position falls inside a section. Header rows use view type 0 and are disabled. Each
 * section's own view types are shifted above those of earlier sections, so types from different
 * adapters never collide.
 */
package com.galbetra.ZhangChengTongBus.widget.SeparatedListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins several adapters into one list, each section led by a header row showing its title
 * (inflated from the header layout, whose root is a TextView).
 */
public class SeparatedListAdapter extends BaseAdapter {
    private static final int TYPE_SECTION_HEADER = 0;
    /**
     * The LinkedHashMap keeps the order of the addSection calls. Adding the same title again
     * replaces that section's adapter in its original place.
     */
    private final Map<String, Adapter> sections = new LinkedHashMap<>();
    private final Context context;
    private final int headerLayoutId;

    public SeparatedListAdapter(Context context, int headerLayoutId) {
        this.context = context;
        this.headerLayoutId = headerLayoutId;
    }

    public void addSection(String section, Adapter adapter) {
        sections.put(section, adapter);
    }

    @Override
    public Object getItem(int position) {
        for (Map.Entry<String, Adapter> e : sections.entrySet()) {
            // Example: section A with 2 rows and section B with 3 give header A at 0, A's rows at
            // 1-2, header B at 3 and B's rows at 4-6. Position 5 minus A's size of 3 is 2, which
            // is B's item 1.
            int size = e.getValue().getCount() + 1;
            if (position == 0) return e.getKey();
            if (position < size) return e.getValue().getItem(position - 1);
            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values()) total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 for the header type, then adds each section's type count.
        int total = 1;
        for (Adapter adapter : sections.values()) total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: two adapters with 2 types each map to types 1-2 and 3-4, and getViewTypeCount
        // reports 5.
        int type = 1;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) return TYPE_SECTION_HEADER;
            if (position < size) return type + adapter.getItemViewType(position - 1);
            position -= size;
            type += adapter.getViewTypeCount();
        }
        // A position past the last row gives -1.
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked, which is why areAllItemsEnabled returns false.
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Map.Entry<String, Adapter> e : sections.entrySet()) {
            int size = e.getValue().getCount() + 1;
            if (position == 0) {
                // ListView recycles by view type, so a convertView offered at a header position is
                // an earlier header view.
                View header = convertView != null ? convertView
                        : LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
                if (header instanceof TextView) ((TextView) header).setText(e.getKey());
                return header;
            }
            if (position < size) return e.getValue().getView(position - 1, convertView, parent);
            position -= size;
        }
        return null;
    }
}
