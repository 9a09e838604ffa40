package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.model;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

/**
 * A list row that can play a video: it is told when the video is loaded, prepared, started and stopped.
 */
public interface VideoLoadMvpView {
    /**
     * The TextureVideoView this row's video plays in.
     */
    TextureVideoView getVideoView();

    void videoBeginning();

    void videoStopped();

    void videoPrepared(MediaPlayer mp);

    /**
     * Called with the local path or address once it can be played.
     */
    void videoResourceReady(String path);
}
