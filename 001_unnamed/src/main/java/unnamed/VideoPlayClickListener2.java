/*
 * Records on the adapter which row's video the user started to play.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;

/**
 * 单视频播放的监听器
 *
 */
public class VideoPlayClickListener2 implements CircleVideoView.OnPlayClickListener {
    final CircleAdapter adapter;
    public VideoPlayClickListener2(CircleAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onPlayClick(int position) {
        // Only the field is written here; nothing refreshes the list, so any view change depends
        // on later reads of selectedPosition.
        adapter.selectedPosition = position;
    }
}
