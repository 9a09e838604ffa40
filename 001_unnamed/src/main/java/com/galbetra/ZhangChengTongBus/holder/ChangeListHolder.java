/*
 * Runs the transfer search screen. It covers the from/to marquee texts, a swap image whose clicks
 * go to the listener passed in, and a `JazzyViewPager` with two pages. Page 0 holds the list of
 * solutions and page 1 a `ChangeDetailHolder`. Swiping between pages is turned off, so callers
 * move pages with `setCurrentItem` and may turn paging back on with `setPageEnable`.
 * `setChangeList` fills page 0, `setChangeDatail` fills page 1, and `setOnItemClick` lets the
 * caller react to a chosen solution.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeListAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.ZhangChengTongBus.widget.TextView.MarqueeTextView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageChangeListener;

public class ChangeListHolder extends BaseHolder
{
    private MarqueeTextView fromText;
    private MarqueeTextView toText;
    private ImageView changeImage;
    private JazzyViewPager viewPager;
    private ListView listView;
    private ChangeListAdapter adapter;

    private ChangeDetailHolder detailHolder;

    /**
     * Static accessor for the swap image, for code that holds this holder but not the image
     * itself.
     */
    public static ImageView getChangeImage(ChangeListHolder holder)
    {
        return holder.changeImage;
    }

    public ChangeListHolder(Context context, Activity activity, View.OnClickListener listener)
    {
        super(context, activity, listener);

        fromText = (MarqueeTextView) activity.findViewById(R.id.bus_edt_change_from);
        toText = (MarqueeTextView) activity.findViewById(R.id.bus_edt_change_to);
        changeImage = (ImageView) activity.findViewById(R.id.bus_iv_change);
        changeImage.setOnClickListener(listener);
        // The pager is built last and uses the `context` that the super constructor stored. The
        // detail holder only exists after this call.
        initViewPager(activity);
    }

    private void createDetailHolder(View view)
    {
        detailHolder = new ChangeDetailHolder(context, view, null);
    }

    private void initViewPager(Activity activity)
    {
        viewPager = (JazzyViewPager) activity.findViewById(R.id.vp_change);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        List<View> list = new ArrayList<>();
        // This local view is the whole list page, inflated with no parent. The field
        // `this.listView` is the `ListView` found inside it, and only the field is kept.
        View listView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_list, null);
        View detailView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail2, null);

        this.listView = (ListView) listView.findViewById(R.id.lv_change_list);
        createDetailHolder(detailView);

        // Each page view is registered with the pager under the same index it has in the adapter
        // list: list page 0, detail page 1.
        viewPager.setObjectForPosition(listView, 0);
        viewPager.setObjectForPosition(detailView, 1);

        list.add(listView);
        list.add(detailView);
        MyPagerAdapter adapter = new MyPagerAdapter(list);
        viewPager.setAdapter(adapter);
        // Paging starts off, so the user cannot swipe to the detail page before it has been
        // filled.
        viewPager.setPagingEnabled(false);
    }

    public void setChangeDatail(ChangeList list)
    {
        if (detailHolder != null)
            detailHolder.setChangeDetail(list);
    }

    public void setFromTo(String from, String to)
    {
        // A null or empty value leaves the current text in place. For example, `setFromTo("",
        // "B")` changes only the destination.
        if (fromText != null && !TextUtils.isEmpty(from))
        {
            fromText.setText(from);
        }
        if (toText != null && !TextUtils.isEmpty(to))
        {
            toText.setText(to);
        }
    }

    /**
     * The first call creates the adapter with the given context, and later calls only hand the new
     * list to it. The `context` argument is therefore used just once.
     */
    public void setChangeList(Context context, List<Solution> change)
    {
        if (adapter == null)
        {
            adapter = new ChangeListAdapter(context, change);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.setList(change);
        }
    }

    /**
     * Without a pager this reports 0, the same index as the list page.
     */
    public int getCurrentItem()
    {
        if (viewPager != null)
            return viewPager.getCurrentItem();
        return 0;
    }

    public void setCurrentItem(int i)
    {
        // Skips the call when the pager is already on page `i`, so the pager is not told to move
        // to the page it already shows.
        if (viewPager != null && viewPager.getCurrentItem() != i)
        {
            viewPager.setCurrentItem(i);
        }
    }

    public void setPageEnable(boolean is)
    {
        if (viewPager != null)
            viewPager.setPagingEnabled(is);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener)
    {
        if (listView != null)
        {
            listView.setOnItemClickListener(listener);
        }
    }

    @Override
    protected void destory()
    {

    }
}
