/*
 * Lists the bus lines stopping at one station, one row per line, with each row showing one of that
 * line's directions. lineReversed maps each line name to the direction shown: false means dire
 * index 0 and true means index 1. The StationList constructor and setList load the lines and reset
 * those flags. refreshCollection then marks the directions found in the collection store and, for
 * search results, moves collected lines to the top. The left-button callback flips a line's
 * direction, collect clicks insert or delete the shown direction in the store, and row clicks open
 * BusEstopActivity with it.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.OnItemClick;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.SwipeListView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyAdapter extends BaseAdapter implements IValueNames, OnItemClick {

    private final int modeIdle = 0;
    private final int modeActive = 1;
    private StationList station = null;
    private List<Line> lines = new ArrayList<Line>();
    /**
     * Keyed by Line.name, so lines that share a name also share one flag; true shows dire.get(1)
     * and false shows dire.get(0).
     */
    private HashMap<String, Boolean> lineReversed = new HashMap<String, Boolean>();
    private int type = 0; // 0:显示---设置 1:显示---确定线路
    private SwipeListView swipeListView;
    private Vibrator vibrator;
    private Collection_EStopManager collectionManager;
    /**
     * This holds the row bound most recently by getView. updateLatestView reads its collectIcon,
     * so it is only called right after getView has assigned this field.
     */
    ItemViewHolder holder = null;

    private boolean fromSearch = false;

    /**
     * Builds a new Collection_EStopManager on every call and keeps the latest one in
     * collectionManager.
     */
    private Collection_EStopManager getCollectionManager() {
        collectionManager = new Collection_EStopManager(context);
        return collectionManager;
    }

    /**
     * A null StationList keeps the current station and lines but still records fromSearch.
     */
    private void updateStation(StationList st, boolean fromSearch) {
        if (st != null) {
            station = st;
            lines = st.line;
        }
        this.fromSearch = fromSearch;
    }

    /**
     * For each direction, isColl becomes true when any stored CollectionEStop has a lineId equal
     * to its lid, and false otherwise. When sortCollection is set, lines whose shown direction is
     * collected move ahead of the rest, and each group keeps its order. For example, with lines A,
     * B and C and only B collected, the result is B, A, C.
     */
    private void refreshCollection(boolean sortCollection) {
        if (lines == null)
            return;
        List<CollectionEStop> collection = getCollectionManager().selectedAll();
        List<Line> collectLines = new ArrayList<Line>();
        List<Line> uncollectLines = new ArrayList<Line>();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            if (line != null) {
                for (int j = 0; j < line.dire.size(); ++j) {
                    Direction dir = line.dire.get(j);
                    dir.isColl = false;
                    if (dir == null)
                        continue;
                    for (CollectionEStop item : collection) {
                        if (dir.lid == item.lineId) {
                            dir.isColl = true;
                            line.dire.set(j, dir);
                            break;
                        }
                    }
                }
            }
            // Only this case flips a line: when dire[0] is not collected and dire[1] is, the flag
            // becomes true so the row shows the collected direction. Flags are never cleared here.
            if (line.dire != null && line.dire.size() == 2) {
                if (!line.dire.get(0).isColl && line.dire.get(1).isColl)
                    lineReversed.put(line.name, true);
            }
            lines.set(i, line);
            if (sortCollection) {
                // The Boolean is unboxed, so every line name needs an entry from
                // resetDirectionFlags before sorting.
                if (lineReversed.get(line.name)) {
                    if (line.dire.size() >= 1 && line.dire.get(1).isColl)
                        collectLines.add(line);
                    else
                        uncollectLines.add(line);
                } else {
                    if (line.dire.size() >= 0 && line.dire.get(0).isColl)
                        collectLines.add(line);
                    else
                        uncollectLines.add(line);
                }
            }
        }
        if (sortCollection) {
            collectLines.addAll(uncollectLines);
            // The combined list replaces lines only when it holds every line.
            if (collectLines.size() == lines.size())
                lines = collectLines;
        }
    }

    /**
     * Puts every given line on its first direction; names not in the given list keep their old
     * flags.
     */
    private void resetDirectionFlags(List<Line> _lines) {
        if (_lines != null) {
            for (Line line : _lines) {
                lineReversed.put(line.name, false);
            }
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Leaves the adapter in type 0, where getView shows only the loading view; with no lines the
     * list is empty.
     */
    public void clearListData() {
        lines.clear();
        type = 0;// 0 为默认点击是设置站牌，1为查询后确认页面
        notifyDataSetChanged();
    }

    /**
     * Search results always rebuild the list and reset directions. Otherwise, for the station
     * already shown with an unchanged line count, lines are replaced by name in place, so the
     * direction each line shows survives a refresh. Any exception is only printed.
     */
    public void setList(StationList sta, boolean fromSearch, SwipeListView swipeListView) {
        try {
            swipeListView.setOnFrontClick(this);
            type = 1;// 查询的结果
            if (fromSearch) {
                updateStation(sta, fromSearch);
                resetDirectionFlags(sta.line);
                refreshCollection(fromSearch);
            } else {
                // Another station (or none shown yet) or a different line count is handled as a
                // new station: the list is rebuilt and every line goes back to its first direction.
                if (station == null || station.sta.id != sta.sta.id || sta.line.size() != lines.size()) {
                    updateStation(sta, fromSearch);
                    resetDirectionFlags(sta.line);
                    refreshCollection(fromSearch);
                } else {
                    // Shown lines are replaced by matching name, which keeps the shown order and
                    // flags. A line in the new data whose name is not already shown is dropped,
                    // and with duplicate names the last match wins.
                    List<Line> lines2 = sta.line;
                    for (int i = 0; i < lines.size(); i++) {
                        for (int j = 0; j < lines2.size(); j++) {
                            if (lines.get(i).name.equals(lines2.get(j).name)) {
                                lines.set(i, lines2.get(j));
                            }
                        }
                    }
                    // No sorting happens here, so rows stay where the user saw them.
                    refreshCollection(fromSearch);
                    station = sta;
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type argument is not stored. The adapter starts in type 0 with one empty Line, so the
     * list shows a single loading row until setList switches it to type 1.
     */
    public NearbyAdapter(Context context, int type) {
        super(context);
        this.type = 0;// 0 为默认点击是设置站牌，1为查询后确认页面
        Line line = new Line();
        lines.add(line);
    }

    /**
     * Like setList, this puts every line on its first direction before refreshCollection.
     */
    public NearbyAdapter(Context context, StationList sta, SwipeListView swipeListView) {
        super(context);
        type = 1;// 1 为查询后确认页面
        updateStation(sta, false);
        resetDirectionFlags(sta.line);
        this.swipeListView = swipeListView;
        swipeListView.setOnFrontClick(this);
        refreshCollection(false);
    }

    /**
     * Acts only in type 1 and only for a non-negative position. A one-direction line just gets a
     * toast, a two-direction line flips its flag, vibrates and redraws, and lines with any other
     * direction count are left alone.
     */
    public void onButtonLeftClick(int p) {
        if (p < 0)
            return;
        if (type != 1)
            return;
        //  设置公交车换向点击
        Line line = getItem(p);
        // 单向route不响应换向点击事件
        if (line.dire.size() == 1) {
            ToastUtil.showToast(context, R.string.no_rev);
        } else if (line.dire.size() == 2) {
            boolean isReversed = lineReversed.get(line.name);
            lineReversed.put(line.name, !isReversed);
            String message = getString(R.string.change_dir) + lines.get(p).name;
            ToastUtil.showToast(context, message);
            playVibrator();
            notifyDataSetChanged();
        }
    }

    public void onButtonRightClick(int p) {
    }

    /**
     * Uses the direction currently shown at pos and the name of the current station.
     */
    private CollectionEStop buildCollectionEStop(Line line, int pos) {
        Direction direction = getDirection(pos);
        CollectionEStop ce = new CollectionEStop(direction.lid, line.name, direction.sid, station.sta.name, direction.from, direction.to);
        return ce;
    }

    /**
     * Toggles the shown direction: if it is collected, its lid is deleted from the store;
     * otherwise a CollectionEStop built from it is inserted. The changed Direction is then written
     * back into slot 1 or slot 0, according to the line's flag.
     */
    public void onCollection(int pos) {
        Line line = lines.get(pos);
        Direction direction = getDirection(pos);
        if (direction.isColl) {
            getCollectionManager().deleteItem(direction.lid);
            String message = getString(R.string.coll_cancel) + line.name;
            ToastUtil.showToast(context, message);
            direction.isColl = false;
            if (lineReversed.get(line.name)) {
                line.dire.set(1, direction);
            } else {
                line.dire.set(0, direction);
            }
        } else {
            getCollectionManager().insert(buildCollectionEStop(lines.get(pos), pos));
            direction.isColl = true;
            if (lineReversed.get(line.name)) {
                line.dire.set(1, direction);
            } else {
                line.dire.set(0, direction);
            }
            String message = getString(R.string.coll) + line.name;
            ToastUtil.showToast(context, message);
        }
        lines.set(pos, line);
        notifyDataSetChanged();
        playVibrator();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Line getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the Line's own id rather than the position.
        return lines.get(position).id;
    }

    /**
     * Returns null for positions past the end, for lines without directions and for lines with
     * more than two.
     */
    public Direction getItemDirection(int position) {
        if (lines != null && lines.size() > position) {
            Line line = lines.get(position);
            if (line.dire.size() > 0) {
                if (line.dire.size() == 1)
                    return line.dire.get(0);
                else if (line.dire.size() == 2) {
                    if (lineReversed.get(line.name)) {
                        return line.dire.get(1);
                    } else {
                        return line.dire.get(0);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public View getView(int p, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and the holder is kept as the view's tag;
        // recycled rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby, null);
            holder = new ItemViewHolder();
            holder.lineNameView = (TextView) convertView.findViewById(R.id.tv_line_name);
            holder.toView = (TextView) convertView.findViewById(R.id.nearby_item_tv_to);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_to);
            holder.latestView = (TextView) convertView.findViewById(R.id.tv_lastest);
            holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.ly_coll);
            //底部控制的三角形
            holder.filledIcon = (ImageView) convertView.findViewById(R.id.iv_buttom_fill);
            holder.notFilledIcon = (ImageView) convertView.findViewById(R.id.iv_buttom_notfill);
            holder.collectIcon = (ImageView) convertView.findViewById(R.id.chk_collected);
            holder.numLayout = (RelativeLayout) convertView.findViewById(R.id.nearby_item_layout_num);
            holder.noView = convertView.findViewById(R.id.nearby_item_iv_no);
            holder.topLayout = (FrameLayout) convertView.findViewById(R.id.layout_top);
            holder.loadingView = (TextView) convertView.findViewById(R.id.nearby_tv_loading);
            convertView.setTag(holder);
        } else
            holder = (ItemViewHolder) convertView.getTag();

        // The last row hides notFilledIcon and every other row shows it.
        if (p == lines.size() - 1) {
            holder.notFilledIcon.setVisibility(View.GONE);
        } else {
            holder.notFilledIcon.setVisibility(View.VISIBLE);
        }
        // Only type 1 binds line data; any other type shows loadingView in place of the top
        // layout.
        if (type == 1) {
            holder.loadingView.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.VISIBLE);
            Line line = lines.get(p);
            Direction direction = getDirection(p);
            holder.lineNameView.setText(line.name);
            holder.toView.setText(" " + direction.to);
            holder.timeView.setText(formatTime(direction));
            holder.collectIcon.setImageResource(direction.isColl ? R.mipmap.icon_store_small_s : R.mipmap.icon_store_small_n);
            if (direction.latest != -3 || direction.latest != -1 || direction.latest != -2) {
                holder.collectIcon.setOnClickListener(new CollectClickListener(p));
                holder.collectLayout.setOnClickListener(new CollectClickListener(p));
            }
            // latestView also toggles the collection, just like the icon and its layout.
            holder.latestView.setOnClickListener(new CollectClickListener(p));
            updateLatestView(holder.numLayout, holder.latestView, holder.noView, direction.latest);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.topLayout.getLayoutParams();
            holder.topLayout.setLayoutParams(lp);
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Cases -3 and -1 hide the text and show noView. Cases 0 and -2 show the inbound text in red.
     * Any other value shows the count in blue followed by a suffix, so 3 becomes "3" plus the
     * suffix. The collect icon is shown in every case.
     */
    private void updateLatestView(
            RelativeLayout numLayout, TextView latestView, View noView, int latest) {
        switch (latest) {
            case -3:
                latestView.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                latestView.setTextSize(28.0F);
                break;
            case 0:
            case -2:
                noView.setVisibility(View.GONE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                latestView.setVisibility(View.VISIBLE);
                latestView.setText(R.string.inbound);
                latestView.setTextColor(context.getResources().getColor(R.color.red_coming));
                latestView.setTextSize(18.0F);
                break;
            case -1:
                noView.setVisibility(View.VISIBLE);
                latestView.setVisibility(View.GONE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                latestView.setTextSize(28.0F);
                break;
            default:
                // number of stops until the bus arrives
                latestView.setVisibility(View.VISIBLE);
                latestView.setText(latest + "站");
                noView.setVisibility(View.GONE);
                latestView.setTextColor(context.getResources().getColor(R.color.tab_blue_changed));
                holder.collectIcon.setVisibility(View.VISIBLE);
                latestView.setTextSize(18.0F);
                break;
        }
    }

    /**
     * Returns dire.get(1) when the flag is true and the line has two directions; otherwise it
     * returns dire.get(0), or a new empty Direction when there are no directions. When a direction
     * is found, the object returned is the one stored in the line, and its name is set to the line
     * name, so callers that change it also change the line.
     */
    private Direction getDirection(int p) {
        Line line = lines.get(p);
        Direction direction = null;
        if (line != null && line.dire != null) {
            direction = line.dire.size() > 0 ? line.dire.get(0) : null;
            if (lineReversed.get(line.name) != null) {
                if (!lineReversed.get(line.name)) {
                    if (line.dire.size() > 0)
                        direction = line.dire.get(0);
                } else {
                    if (line.dire.size() > 1)
                        direction = line.dire.get(1);
                }
            }
        }
        if (direction == null)
            direction = new Direction();
        direction.name = line.name;
        return direction;
    }

    /**
     * When first_time and last_time are both set, the result is first_time, then the time_line
     * string, then last_time. If either is empty, the no_info string is used, and a null direction
     * gives an empty string.
     */
    private String formatTime(Direction direction) {
        StringBuffer sb = new StringBuffer();
        if (direction != null) {
            if (!TextUtils.isEmpty(direction.first_time) && !TextUtils.isEmpty(direction.last_time)) {
                sb.append(direction.first_time).append(getString(R.string.time_line)).append(direction.last_time);
            } else
                sb.append(getString(R.string.no_info));
        }
        return sb.toString();
    }

    @Override
    public void onItemClick(int p) {
        // Records the "FromNearBy" analytics event before opening BusEstopActivity with the
        // direction shown in that row.
        MobclickAgent.onEvent(context, "FromNearBy");

        Direction direction = getDirection(p);
        if (direction != null)
            BusEstopActivity.startBusEstopAty(context, direction);
    }

    /**
     * Holds the views found once per inflated row.
     */
    class ItemViewHolder {
        TextView lineNameView;
        TextView toView;
        TextView timeView;
        TextView latestView;
        LinearLayout collectLayout;
        ImageView filledIcon;
        ImageView notFilledIcon;
        ImageView collectIcon;
        RelativeLayout numLayout;
        View noView;
        FrameLayout topLayout;
        TextView loadingView;
    }

    /**
     * The vibrator service is fetched on first use and then kept; each call vibrates for 200 ms.
     */
    public void playVibrator() {
        if (vibrator == null)
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Captures the row position at bind time. getView makes a new listener each time a row is
     * bound, so a recycled view always points at its current row.
     */
    class CollectClickListener implements View.OnClickListener {
        private int position = 0;

        public CollectClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            onCollection(position);
        }
    }
}
