/*
 * Builds its whole layout in code: a black FrameLayout holding a full-size ViewPager with a row of
 * dots over its bottom edge. The URL list and start index arrive as extras written by
 * startImagePagerActivity. One dot is made per URL, and the start page's dot is selected. Page
 * changes go to an ImagePageChangeListener built with the activity; the static getDots accessor
 * gives outside classes the dot list. Each page's PhotoView gets a PhotoTapListener built with the
 * pager host, and Glide loads the picture into a ProgressImageTarget that holds both the photo
 * view and its progress bar.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import unnamed.ImagePageChangeListener;
import unnamed.PhotoTapListener;
import unnamed.ProgressImageTarget;

/**
 * The pictures of a post shown large and zoomable, one per page, starting at the tapped one, with a dot per
 * picture; a tap on a picture closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";
    /**
     * Dots are added in page order, so dot i belongs to page i.
     */
    private final List<View> dots = new ArrayList<View>();

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra only accepts that
        // type; a null imgUrls fails here.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<String>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize implements Serializable so that it can travel as an intent extra.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    /**
     * Static accessor to the private dot list for classes outside the activity, such as the
     * page-change listener it is handed to.
     */
    public static List<View> getDots(ImagePagerActivity activity) {
        return activity.dots;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Without the position extra the pager starts at page 0.
        int start = getIntent().getIntExtra(INTENT_POSITION, 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout dotGroup = new LinearLayout(this);
        // One 6 dp unit in pixels sizes everything: dot diameter, gap between dots, and a bottom
        // margin of four units (24 dp).
        int size = DensityUtil.dip2px(this, 6);
        FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        groupParams.bottomMargin = size * 4;
        root.addView(dotGroup, groupParams);
        setContentView(root);
        // Expects the URL extra; without it urls is null and this loop fails.
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(this);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first state set that matches. The empty set matches every
            // state, so it must be added after the selected state, or every dot would stay grey.
            background.addState(new int[]{android.R.attr.state_selected}, oval(0xffffffff));
            background.addState(new int[0], oval(0xff777777));
            dot.setBackgroundDrawable(background);
            dot.setSelected(i == start);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // The left margin of one dot width goes before every dot, the first included.
            lp.leftMargin = size;
            dotGroup.addView(dot, lp);
            dots.add(dot);
        }
        pager.setAdapter(new ImagePagerHost(this, urls));
        pager.addOnPageChangeListener(new ImagePageChangeListener(this));
        // The current item is set after the adapter, because a ViewPager without an adapter has no
        // pages to move to.
        pager.setCurrentItem(start);
    }

    /**
     * Builds a filled oval in the given ARGB colour, used for the two dot states.
     */
    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /** The pages: each a zoomable picture with a loading indicator until it has arrived. */
    public static class ImagePagerHost extends PagerAdapter {
        /**
         * The activity serves as the context for the page views and as the lifecycle owner of the
         * Glide requests made with Glide.with(activity).
         */
        private final Activity activity;
        private final List<String> urls;

        ImagePagerHost(Activity activity, List<String> urls) {
            this.activity = activity;
            this.urls = urls;
        }

        /**
         * Static accessor to the private activity for the tap and image-target classes, which
         * receive the host rather than the activity.
         */
        public static Activity getActivity(ImagePagerHost host) {
            return host.activity;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is a FrameLayout with the zoomable picture filling it and a centred
            // ProgressBar on top.
            FrameLayout page = new FrameLayout(activity);
            PhotoView photoView = new PhotoView(activity);
            photoView.setOnPhotoTapListener(new PhotoTapListener(this));
            page.addView(photoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar loading = new ProgressBar(activity);
            page.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk,
            // so paging back to a picture does not fetch it again.
            Glide.with(activity).load(urls.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ProgressImageTarget(this, photoView, loading));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }

    /** Size of the tapped thumbnail. */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        /**
         * Width and height are fixed at construction.
         */
        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
