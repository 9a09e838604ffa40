/*
 * Feeds scroll-direction changes from ScrollDirectionDetector into a visibility calculator by
 * writing the new direction straight into the calculator's mScrollDirection field, replacing any
 * earlier value.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.visibility.calculator.BaseItemsVisibilityCalculator;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.visibility.scroll.ScrollDirectionDetector;

public class ScrollDirectionListener implements ScrollDirectionDetector.OnDetectScrollListener {
    final BaseItemsVisibilityCalculator calculator;

    public ScrollDirectionListener(BaseItemsVisibilityCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onScrollDirectionChanged(ScrollDirectionDetector.ScrollDirection scrollDirection) {
        calculator.mScrollDirection = scrollDirection;
    }
}
