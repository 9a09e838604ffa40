/*
 * Hides a view once its property animation finishes by setting it GONE; start and cancel callbacks
 * do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;

/**
 * 视频隐藏动画监听器
 */

public class HideAfterAnimationListener implements ViewPropertyAnimatorListener {
    final CircleVideoView circleVideoView;


    public HideAfterAnimationListener(CircleVideoView circleVideoView) {
        this.circleVideoView = circleVideoView;
    }
    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Acts on the view passed in by the animator rather than the stored video view; GONE also
        // frees the view's layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }

}
