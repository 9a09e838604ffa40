/*
 * Play-click handler that writes the clicked position into the adapter's lastClickedPosition,
 * replacing any earlier value.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;

public class CircleVideoPlayListener implements CircleVideoView.OnPlayClickListener {
  final CurrentAdapter adapter;
  
  public CircleVideoPlayListener(CurrentAdapter adapter) {
    this.adapter = adapter;
  }
  
  public void onPlayClick(int position) {
    this.adapter.lastClickedPosition = position;
  }
}
