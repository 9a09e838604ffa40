/*
 * Drives one MediaPlayer per start call, rendering into a Surface made from this view's
 * SurfaceTexture. start waits until that surface exists. It then builds a fresh player, prepares
 * it asynchronously, and starts playback in onPrepared. Every player callback and start failure is
 * wrapped in a runnable and posted to a main-looper handler. When the surface is destroyed, both
 * the player and the surface are torn down.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import unnamed.TextureVideoBufferingRunnable;
import unnamed.TextureVideoCompletionRunnable;
import unnamed.TextureVideoErrorEventRunnable;
import unnamed.TextureVideoErrorRunnable;
import unnamed.TextureVideoInfoRunnable;
import unnamed.TextureVideoPlayErrorRunnable;
import unnamed.TextureVideoPreparedRunnable;
import unnamed.TextureVideoSizeChangedRunnable;
import unnamed.TextureVideoStopRunnable;

/**
 * Plays one video (a file path or an address) on a TextureView; the player's events reach the listener on the
 * main thread.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener {
    /**
     * Bound to the main looper, so posted events run on the UI thread whichever thread the player
     * calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private MediaPlayerListener mediaPlayerListener;
    private Surface surface;
    private String path;
    /**
     * Set when start is called before the surface exists; onSurfaceTextureAvailable clears it and
     * starts playback then.
     */
    private boolean startWhenReady;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * These static accessors give code that holds only the view access to its listener and its
     * current player.
     */
    public static MediaPlayerListener getMediaPlayerListener(TextureVideoView view) {
        return view.mediaPlayerListener;
    }

    public static MediaPlayer getMediaPlayer(TextureVideoView view) {
        return view.mediaPlayer;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        this.mediaPlayerListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    /** Starts playing the video set with setVideoPath, as soon as the view's surface exists. */
    public void start() {
        if (surface == null) {
            startWhenReady = true;
            return;
        }
        // Each start drops the previous player, including one left stopped by stop, before making
        // a new one.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // The path is read here, so a path set before the surface appears is the one that gets
            // played.
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            // Prepares without blocking the caller; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path or player state is reported as a posted event instead of being thrown to
            // the caller.
            handler.post(new TextureVideoErrorRunnable(this));
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // stop keeps the player; it is released on the next start or when the surface is
            // destroyed.
            handler.post(new TextureVideoStopRunnable(this));
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            mp.start();
            handler.post(new TextureVideoPreparedRunnable(this, mp));
        } catch (IllegalStateException e) {
            handler.post(new TextureVideoPlayErrorRunnable(this));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new TextureVideoCompletionRunnable(this, mp));
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        handler.post(new TextureVideoBufferingRunnable(this, mp, percent));
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        handler.post(new TextureVideoSizeChangedRunnable(this, mp, width, height));
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(new TextureVideoInfoRunnable(this, mp, what, extra));
        // Returning true marks the info event as handled.
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.post(new TextureVideoErrorEventRunnable(this, mp, what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (startWhenReady) {
            startWhenReady = false;
            start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        // The player is released before the surface it draws into.
        surface.release();
        surface = null;
        // Returning true lets TextureView release the SurfaceTexture; surface is now null, so a
        // later start waits for a new one.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public interface MediaPlayerListener {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        void onInfo(MediaPlayer mp, int what, int extra);

        void onError(MediaPlayer mp, int what, int extra);

        void onStoped(MediaPlayer mp);
    }
}
