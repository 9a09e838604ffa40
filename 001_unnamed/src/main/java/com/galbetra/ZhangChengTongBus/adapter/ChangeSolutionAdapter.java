/*
 * Lists the transfer solutions for a trip, one row per Solution, with the first row marked as
 * recommended. Section entries carry only line ids (lid). The names come from the Extend block of
 * the same ChangeSolution, which initData indexes into lineMap by id. getView then builds row text
 * through getChangeSolution, so the maps must hold the same response's lines before any row draws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeSolutionAdapter extends BaseAdapter implements IValueNames {

    /**
     * This is the list object from the ChangeSolution; setList clears and refills it in place.
     */
    private List<Solution> solutions = new ArrayList<>();
    /**
     * Keyed by Line.id; lookups use the lid of each section entry.
     */
    private HashMap<Integer, Line> lineMap = new HashMap<>();
    /**
     * Station entries from the same Extend block, keyed by station id.
     */
    private HashMap<Integer, Station> stationMap = new HashMap<>();
    public ChangeSolutionAdapter(Context context, ChangeSolution changeSolution) {
        super(context);
        this.solutions = changeSolution.solution;
        initData(changeSolution.extend);
    }

    /**
     * A null extend leaves both maps as they were. Otherwise both maps are cleared first, so ids
     * from an earlier response do not linger, and a duplicate id keeps the later entry.
     */
    public void initData(Extend extend) {
        if(extend != null) {
            lineMap.clear();
            stationMap.clear();
            if(extend.line != null){
                for(Line line : extend.line){
                    lineMap.put(line.id, line);
                }
            }
            if(extend.station != null) {
                for(Station station : extend.station) {
                    stationMap.put(station.id, station);
                }
            }
        }
    }
    /**
     * The list is refilled and the maps are rebuilt before notifyDataSetChanged, so the redraw
     * finds names for the new ids.
     */
    public void setList(ChangeSolution changeSolution) {
        if(solutions != null) {
            this.solutions.clear();
            this.solutions.addAll(changeSolution.solution);
            initData(changeSolution.extend);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public Object getItem(int position) {
        return solutions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item;
        if (convertView == null) {
            // Item binds its views through ButterKnife once per inflated view, and the tag carries
            // it on reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change_solution, null);
            item = new Item(convertView);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }
        Solution solution = solutions.get(position);

        // Only the first row shows the recommend image. The else branch is needed because a
        // recycled first-row view would otherwise keep the image visible.
        if (position == 0) {
            item.tv_rec.setVisibility(View.VISIBLE);
        }else {
            item.tv_rec.setVisibility(View.GONE);
        }
        if (solution != null){
            String strLname1 = getChangeSolution(solution.section1);

            // Type "1" is a single ride: the destination text is cleared, the arrow is hidden, and
            // the stop count is the interval of the first section1 entry. An interval of 6 gives
            // the pass string, then "6", then the station string.
            if(solution.type.equals("1")){

                item.tv_lname.setText(strLname1);
                item.tv_lname_to.setText("");
                item.iv_change_list_arrow.setVisibility(View.GONE);

                int num = solution.section1.get(0).interval;
                item.tv_num.setText(getString(R.string.pass) + num + getString(R.string.station));
                item.tv_walk_.setText(getString(R.string.walk) + "10" + getString(R.string.meter));
            }else {
                int num = solution.section1.get(0).interval;
                int num1 = solution.section2.get(0).interval;
                item.tv_num.setText(getString(R.string.pass) + (num + num1) + getString(R.string.station));
                item.iv_change_list_arrow.setVisibility(View.VISIBLE);
                item.tv_walk_.setText(getString(R.string.walk) + getString(R.string.meter));

                String strLname2 = getChangeSolution(solution.section2);
               item.tv_lname.setText(strLname1);
                item.tv_lname_to.setText(strLname2);
            }
        }
        return convertView;
    }

    public class Item {
        @Bind(R.id.tv_changelist_dir)
        TextView tv_lname;
        @Bind(R.id.tv_changelist_dir_to)
        TextView tv_lname_to;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.tv_walk_)
        TextView tv_walk_;
        @Bind(R.id.tv_recommend)
        ImageView tv_rec;
        @Bind(R.id.iv_change_list_arrow)
        ImageView iv_change_list_arrow;

        public Item(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Looks up each entry's lid in lineMap and joins the names with "/". Lids mapping to "A" and
     * "B" give "A/B", and an empty list gives "". Every lid must be present in lineMap: a missing
     * id makes get return null, and reading .name then throws.
     */
    public String getChangeSolution(List<Line> lines) {
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < lines.size(); i++) {
            buffer.append(lineMap.get(Integer.valueOf(lines.get(i).lid)).name);
            if(i != lines.size() - 1){
                buffer.append("/");
            }
        }
        return buffer.toString();
    }

    /**
     * Joins the entries' own names with spaces, without the lineMap lookup.
     */
    public String getLineName(List<Line> lines) {
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < lines.size(); i++) {
            buffer.append(lines.get(i).name);
            if(i < lines.size() - 1){
                buffer.append(" ");
            }

        }
        return buffer.toString();
    }

}
