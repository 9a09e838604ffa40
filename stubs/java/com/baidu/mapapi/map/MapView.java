// Stand-in for the Baidu map SDK's MapView (not served on Maven): a plain view that keeps its map; its children are
// laid out as the real one's (map surface, logo, zoom controls, scale) and a shown InfoWindow's view is added to it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.BMapManager;

import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private MapController controller;
    MKMapViewListener mapViewListener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new ImageView(context));
        addView(new ZoomControls(context));
        addView(new View(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.touchListener != null) map.touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * These do nothing here; the real MapView pauses and resumes its map drawing in them.
     */
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void destroy() {}

    public void onSaveInstanceState(Bundle outState) {}

    public MapController getController() {
        if (controller == null) controller = new MapController(map);
        return controller;
    }

    public List<Overlay> getOverlays() {
        return map.overlays;
    }

    public void refresh() {}

    public boolean regMapViewListener(BMapManager manager, MKMapViewListener listener) {
        mapViewListener = listener;
        return true;
    }
}
