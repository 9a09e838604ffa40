/*
 * Tablet installs a page transformer that turns pages about their inner edge, and any other effect
 * removes the transformer. Paging is switched by a flag checked before ViewPager's own touch
 * handling. The position map is filled only by setObjectForPosition and never cleared here, so
 * entries stay until they are overwritten.
 */
package com.galbetra.ZhangChengTongBus.widget.JazzyViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager with a page-turn effect, a switch for swiping, and a record of the object shown at each
 * position (setObjectForPosition / findViewFromObject) for adapters to find their pages again.
 */
public class JazzyViewPager extends ViewPager {
    public enum TransitionEffect {
        Standard, Tablet
    }

    private final Map<Integer, Object> objs = new HashMap<>();
    private boolean pagingEnabled = true;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, effect == TransitionEffect.Tablet ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                boolean inView = position > -1 && position < 1;
                // Pages left of centre pivot on their right edge and pages right of it on their
                // left, so the turn hinges at the seam between them.
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                // Rotation follows the offset: position -0.5 gives -15 degrees. Pages a full width
                // or more away are reset to 0.
                page.setRotationY(inView ? 30 * position : 0);
            }
        } : null);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setObjectForPosition(Object obj, int position) {
        objs.put(position, obj);
    }

    /**
     * The child view holding the object recorded for the position, or null.
     */
    public View findViewFromObject(int position) {
        Object o = objs.get(position);
        if (o == null || getAdapter() == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Matching is left to the adapter's isViewFromObject, so it must recognise the object
            // given to setObjectForPosition.
            if (getAdapter().isViewFromObject(v, o)) return v;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, both touch methods return false, so swipes are neither intercepted nor
        // consumed by the pager.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
