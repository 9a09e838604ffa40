/*
 * Lays out one image view per url in horizontal rows of PER_ROW, each picture taking a third of
 * its row's width at a fixed 90dp height, and loads each url into its view through Glide. The
 * image views are kept in url order, so a click can be turned back into that url's index for the
 * listener. Each call to setList rebuilds everything from scratch.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaggedImageTarget;

/**
 * The pictures of a post in rows of three; a tapped picture is reported with its index in the list.
 */
public class MultiImageView extends LinearLayout implements View.OnClickListener {
    private static final int PER_ROW = 3;
    /**
     * Image views in the same order as the urls given to setList; onClick depends on this order to
     * report positions.
     */
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(List<String> urls) {
        // Old rows and views are dropped so that indices restart from 0 for the new list.
        removeAllViews();
        imageViews.clear();
        int gap = DensityUtil.dip2px(getContext(), 3);
        int height = DensityUtil.dip2px(getContext(), 90);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on; with 5 urls the second row holds two
            // pictures, and because its weightSum stays 3 the last third of that row is left
            // empty.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(PER_ROW);
                row.setPadding(0, gap, 0, 0);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            LayoutParams lp = new LayoutParams(0, height, 1);
            lp.rightMargin = gap;
            row.addView(imageView, lp);
            imageViews.add(imageView);
            Glide.with(getContext()).load(urls.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.bg_no_photo).into(new TaggedImageTarget(this, imageView, urls.get(i)));
        }
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, imageViews.indexOf(view));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
