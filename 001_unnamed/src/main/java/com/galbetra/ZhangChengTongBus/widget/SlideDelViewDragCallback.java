/*
 * Drag rules for SlideDelView: any child can be grabbed, and it moves only rightward, between 0
 * and the text view's width. On release it jumps back to 0, calling onSlide first if it had
 * reached that width.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SlideDelViewDragCallback extends ViewDragHelper.Callback {
    final SlideDelView slideDelView;

    SlideDelViewDragCallback(SlideDelView slideDelView) {
        this.slideDelView = slideDelView;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        slideDelView.isMove = true;
        // Fills in the width here while it is still not positive, using the text view's current
        // measured width.
        if (slideDelView.maxWidth <= 0) {
            slideDelView.maxWidth = slideDelView.mTextView.getMeasuredWidth();
        }
        // Example with maxWidth 120: left -10 gives 0, 50 gives 50, and 200 gives 120.
        if (left > 0) {
            if (left < slideDelView.maxWidth) {
                return left;
            } else {
                return slideDelView.maxWidth;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        slideDelView.isMove = true;
        // Returns the child's own top, so the child cannot move vertically.
        return child.getTop();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // Compares against the text view's current width rather than maxWidth, so a drag clamped
        // at the full width counts as a slide.
        if (releasedChild.getLeft() >= slideDelView.mTextView.getMeasuredWidth()) {
            if (slideDelView.mOnSlideListenner != null) {
                slideDelView.mOnSlideListenner.onSlide();
            }
        }
        if (slideDelView.isMove) {

        } else {
            if (releasedChild.getLeft() > 0) {

            } else {

            }
        }
        slideDelView.isMove = false;
        // Moves the child straight back to 0 without a settle animation.
        releasedChild.setLeft(0);
    }

}
