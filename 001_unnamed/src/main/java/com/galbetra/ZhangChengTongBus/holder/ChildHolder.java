/*
 * Holds the views of one city row in a download list and draws that city's download state on them.
 * The constructor stores the city, row view and row type, then `initViews` finds the views, sizes
 * and styles the row by type, and attaches an `ActionClickListener` to the action button.
 * `setAllData` records the city and a target holder, then calls `setState`. `setState` reads
 * `downState`, sizes and progress from this holder's city, but writes visibility, texts, progress
 * and icon to the views of `childHolder`. `childHolder` therefore has to be set before `setState`
 * runs.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.numberprogressbar.NumberProgressBar;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import unnamed.ActionClickListener;

public class ChildHolder extends BaseHolder implements IValueNames {
    public ImageView iv_action;
    public TextView tv_down_size;
    public TextView tv_all_size;
    public TextView tv_waite;
    public NumberProgressBar progressbar_download;
    public TextView tv_down_finished;
    private Context context;
    public RelativeLayout rl_child_main;
    public TextView tv_name;
    /**
     * City currently drawn by this row. `setState` reads all of its values from here.
     */
    public City mCity;
    //类型
    public int type;
    /**
     * Target of `setState`; it stays null until `setAllData` is called with a non-null city.
     */
    public ChildHolder childHolder;
    //布局
    public View convertView;
    public ProgressBar progressbar_download1;

    public static Context getContext(ChildHolder holder) {
        return holder.context;
    }

    /**
     * `type` must be stored before `initViews` runs, because it picks the styling there.
     */
    public ChildHolder(Context context, City city, View convertView, int type) {
        super(context);
        this.context = context;
        this.mCity = city;
        this.convertView = convertView;
        this.type = type;
        initViews();
    }

    private void initViews() {
        rl_child_main = (RelativeLayout) convertView.findViewById(R.id.rl_child_main);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_down_size = (TextView) convertView.findViewById(R.id.tv_down_size);
        tv_all_size = (TextView) convertView.findViewById(R.id.tv_all_size);
        tv_waite = (TextView) convertView.findViewById(R.id.tv_waite);
        tv_down_finished = (TextView) convertView.findViewById(R.id.tv_down_finished);
        iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
        progressbar_download = (NumberProgressBar) convertView.findViewById(R.id.progressbar_download);
        progressbar_download1 = (ProgressBar) convertView.findViewById(R.id.progressbar_download1);
        // Types 0 and 1 give a 44dp row with 15sp text, and type 2 a 49dp row with 13sp text. All
        // three use 10dp left and right padding. Type 1 uses `AbsListView.LayoutParams` where 0
        // and 2 use `LinearLayout.LayoutParams`. Any other type keeps the sizes from the XML.
        if (type == 0) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 44));
            rl_child_main.setLayoutParams(layoutParams);
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(15);
            tv_name.setTextColor(context.getResources().getColor(R.color.nearby_sub_title));
        } else if (type == 2) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 49));
            rl_child_main.setLayoutParams(layoutParams);
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(13);
            tv_name.setTextColor(context.getResources().getColor(R.color.mTextDark));
        } else if (type == 1) {
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 44));
            rl_child_main.setLayoutParams(layoutParams);
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(15);
            tv_name.setTextColor(context.getResources().getColor(R.color.nearby_sub_title));

        }

        // The listener gets this holder, so it can reach the row's city and views.
        iv_action.setOnClickListener(new ActionClickListener(this));
    }


    /**
     * Replaces the city without redrawing. Call `setState` afterwards to show it.
     */
    public void setData(City data) {
        this.mCity = data;
    }

    /**
     * A null city leaves the city, the target holder and the screen unchanged.
     */
    public void setAllData(City city, ChildHolder holder) {
        if (city != null) {
            this.mCity = city;
            this.childHolder = holder;
            setState();
        }
    }

    public City getData() {
        return mCity;
    }

    /**
     * 刷新视窗状态
     *
     */
    public void setState() {
        // Defaults used where a state sets nothing. Progress 0, `null` texts (shown as empty) and
        // image id 0, which leaves no image.
        int id = 0;
        int progress = 0;
        String down = null;
        String all = null;
        // Clickability and background are reset on every call. The update case swaps the
        // background for a colour, and without this reset a reused row would keep that colour in
        // any other state.
        childHolder.iv_action.setClickable(true);
        childHolder.iv_action.setBackgroundResource(R.drawable.custom_point_line_blue);
        // A `downState` outside 0–5 changes no visibility. It still sets the name, progress 0,
        // empty size texts and no icon.
        switch (mCity.downState) {
            case 0://未下载
                // Only the total is shown here, for example 12.5 becomes "12.50MB". The size text
                // and progress bar are hidden.
                all = String.format("%.2fMB", mCity.totalSize);
                progress = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.GONE);
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.GONE);
                id = R.mipmap.icon_mine_download_g;
                break;
            case 1://正在下载
                // The two texts read together as downloaded over total. For example, `downSize` 3
                // and `totalSize` 12.5 give "3.00MB" and "/12.50MB", shown side by side as
                // "3.00MB/12.50MB". The size text is blue here.
                down = String.format("%.2fMB", mCity.downSize);
                all = "/" + String.format("%.2fMB", mCity.totalSize);
                progress = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.blue));
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.VISIBLE);
                id = R.mipmap.icon_mine_start_g;
                break;
            case 2:
                all = String.format("%.2fMB", mCity.totalSize);
                // With nothing downloaded yet, only the total is shown and progress stays 0. Once
                // `downSize` is non-zero, the text switches to the "done/total" form with the
                // city's progress.
                if (mCity.downSize != 0) {
                    down = String.format("%.2fMB", mCity.downSize);
                    all = "/" + String.format("%.2fMB", mCity.totalSize);
                    childHolder.tv_down_size.setVisibility(View.VISIBLE);
                    progress = mCity.progress;
                } else {
                    childHolder.tv_down_size.setVisibility(View.GONE);
                }
                childHolder.tv_waite.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_waite.setText(R.string.map_down_waite);
                childHolder.progressbar_download.setVisibility(View.VISIBLE);
                id = R.mipmap.icon_mine_start_g;
                break;
            case 3:
                down = String.format("%.2fMB", mCity.downSize);
                all = "/" + String.format("%.2fMB", mCity.totalSize);
                progress = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.red));
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.VISIBLE);
                id = R.mipmap.icon_mine_stop_g;
                break;
            case 4://已下载/更新
                all = String.format("%.2fMB", mCity.totalSize);
                childHolder.progressbar_download.setVisibility(View.GONE);
                // With an update available, the refresh icon is shown on a plain colour background
                // instead of the reset one. Otherwise the action button is hidden, the finished
                // text is shown, and `id` stays 0, so no icon is set.
                if (mCity.update) {
                    childHolder.tv_waite.setVisibility(View.VISIBLE);
                    childHolder.tv_waite.setText(R.string.map_update);
                    childHolder.iv_action.setVisibility(View.VISIBLE);
                    childHolder.tv_down_finished.setVisibility(View.GONE);
                    id = R.drawable.btn_map_refresh;
                    childHolder.iv_action.setBackgroundColor(context.getResources().getColor(R.color.translate));
                } else {
                    // The size text colour is set here even though the view is hidden, so it is
                    // already right if this view later shows a size in a state that sets no
                    // colour.
                    childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.nearby_three_title));
                    childHolder.tv_down_size.setVisibility(View.GONE);
                    childHolder.iv_action.setVisibility(View.GONE);
                    childHolder.tv_waite.setVisibility(View.GONE);
                    childHolder.tv_down_finished.setVisibility(View.VISIBLE);
                    childHolder.tv_down_finished.setText(R.string.map_had_down);
                }
                break;
            case 5:
                // Same "done/total" text as state 1, but in a different colour, with the progress
                // bar hidden and the download icon.
                down = String.format("%.2fMB", mCity.downSize);
                all = "/" + String.format("%.2fMB", mCity.totalSize);
                progress = mCity.progress;
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.nearby_three_title));
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.progressbar_download.setVisibility(View.GONE);
                id = R.mipmap.icon_mine_download_g;
                break;
        }
        // These writes run for every state, so a view a case did not fill shows the defaults above
        // rather than values from an earlier city.
        childHolder.tv_name.setText(mCity.name);
        childHolder.progressbar_download.setProgress(progress);
        childHolder.tv_down_size.setText(down);
        childHolder.tv_all_size.setText(all);
        childHolder.iv_action.setImageResource(id);
    }

    @Override
    protected void destory() {

    }

}
