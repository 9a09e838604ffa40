/*
 * Shows route Solutions in a list view, each row in one of two layouts chosen by the solution's
 * type. fillSectionNames joins line names into display strings ahead of time and writes them back
 * onto each Solution, so getView only reads strSection, strSection1 and strSection2. The adapter
 * keeps the list object passed to the constructor, and setList empties and refills that same
 * object before rebuilding the names.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.ArrayList;
import java.util.List;

public class ChangeListAdapter extends BaseAdapter implements IValueNames {

    /**
     * The initial empty ArrayList is replaced by the constructor's argument, so the adapter and
     * its caller share one list object.
     */
    private List<Solution> solutions = new ArrayList<>();
    public ChangeListAdapter(Context context, List<Solution> solutions) {
        super(context);
        this.solutions = solutions;
        // Names must be filled before the first getView, because rows read the precomputed strings
        // rather than the line lists.
        fillSectionNames();
    }

    /**
     * A null argument leaves the current rows as they are, but the names are still recomputed for
     * them.
     */
    public void setList(List<Solution> solutions) {
        if(solutions != null) {
            this.solutions.clear();
            this.solutions.addAll(solutions);
            notifyDataSetChanged();
        }
        fillSectionNames();
    }

    /**
     * Type "1" joins its single line list into strSection; any other type joins section1 and
     * section2 into the from and to strings. For example, a type "2" solution whose section1 lines
     * are named "3" and "5" gets strSection1 "3 5".
     */
    private void fillSectionNames() {
        for(int i = 0; i < solutions.size(); i++){
            Solution solution = solutions.get(i);
            if(solution.type.equals("1")) {
                solution.strSection = getLineName(solutions.get(i).line);
            } else {
                solution.strSection1 = getLineName(solutions.get(i).section1);
                solution.strSection2 = getLineName(solutions.get(i).section2);
            }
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
        ChangeListViewHolder changeListViewHolder;
        // The holder is built once per inflated view and kept as its tag, so recycled views skip
        // the findViewById lookups.
        if (convertView == null) {
            changeListViewHolder = new ChangeListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change_list, null);
            changeListViewHolder.dirLayout = (RelativeLayout)convertView.findViewById(R.id.layout_change_dir);
            changeListViewHolder.changeLayout = (RelativeLayout)convertView.findViewById(R.id.layout_change_change);
            changeListViewHolder.dirText = (TextView) convertView.findViewById(R.id.tv_changelist_dir);
            changeListViewHolder.fromText = (TextView) convertView.findViewById(R.id.tv_change_from);
            changeListViewHolder.toText = (TextView) convertView.findViewById(R.id.tv_change_to);
            changeListViewHolder.changeText = (TextView) convertView.findViewById(R.id.tv_changelist_change);
            convertView.setTag(changeListViewHolder);
        } else {
            changeListViewHolder = (ChangeListViewHolder) convertView.getTag();
        }

        Solution solution = solutions.get(position);
        // Type "1" shows the direct layout and hides the change layout; type "2" does the reverse.
        // A type that is neither leaves the visibility and text the recycled view already had.
        if (solution.type.equals("1")) {
            changeListViewHolder.dirLayout.setVisibility(View.VISIBLE);
            changeListViewHolder.changeLayout.setVisibility(View.GONE);
            changeListViewHolder.dirText.setText(solution.strSection);
        } else if (solution.type.equals("2")) {

            changeListViewHolder.dirLayout.setVisibility(View.GONE);
            changeListViewHolder.changeLayout.setVisibility(View.VISIBLE);
            changeListViewHolder.fromText.setText(solution.strSection1);
            changeListViewHolder.toText.setText(solution.strSection2);
            changeListViewHolder.changeText.setText(solution.switch_name);
        }
        return convertView;
    }

    /**
     * Caches the two alternative layouts and their text views for one row.
     */
    class ChangeListViewHolder{
        RelativeLayout dirLayout;
        RelativeLayout changeLayout;
        TextView dirText;
        TextView fromText;
        TextView toText;
        TextView changeText;
    }

    /**
     * Joins the names with a single space between them and none at the end. Names "K1", "K2" and
     * "K3" give "K1 K2 K3", and an empty list gives "".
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
