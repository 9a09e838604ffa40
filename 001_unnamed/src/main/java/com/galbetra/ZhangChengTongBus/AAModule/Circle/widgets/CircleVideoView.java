/*
 * Stacks three children in one frame: the TextureVideoView at the bottom, the cover picture over
 * it and a centred play button on top. Pressing the button hides it and starts the video from
 * videoUrl, and once the player is prepared the cover fades out. Completion, stop and error all
 * call showCover, which puts the cover and button back so the view returns to its idle look. The
 * host sets the video URL, cover URL and position for each post before play.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;
import com.galbetra.app.bus.R;

import unnamed.HideAfterAnimationListener;
import unnamed.VideoPlayToggleListener;

/**
 * The video of a post: its cover picture with a play button; play streams the video in place (a tap on the
 * playing video stops it) and tells the listener the row's position.
 */
public class CircleVideoView extends FrameLayout implements View.OnClickListener, TextureVideoView.MediaPlayerListener {
    public final TextureVideoView videoPlayer;
    public final ImageView videoButton;
    private final ImageView videoFrame;
    private String videoUrl;
    private int position;
    private OnPlayClickListener onPlayClickListener;

    public CircleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Player and cover share a fixed height of 180dp, so the cover fully hides the player
        // until it fades.
        int height = DensityUtil.dip2px(context, 180);
        videoPlayer = new TextureVideoView(context, null);
        videoPlayer.setMediaPlayerListener(this);
        videoPlayer.setOnClickListener(new VideoPlayToggleListener(this));
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        videoFrame = new ImageView(context);
        videoFrame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoFrame.setBackgroundColor(0xff000000);
        addView(videoFrame, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        videoButton = new ImageView(context);
        videoButton.setImageResource(android.R.drawable.ic_media_play);
        videoButton.setOnClickListener(this);
        addView(videoButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        // Glide keeps every version of the picture in its disk cache, and the bg_no_photo colour
        // shows while it loads.
        Glide.with(getContext()).load(videoImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).into(videoFrame);
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a URL nothing plays and a toast says so, and the button stays visible.
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(getContext(), "video url is empty...", Toast.LENGTH_LONG).show();
            return;
        }
        videoButton.setVisibility(View.INVISIBLE);
        videoPlayer.setVideoPath(videoUrl);
        videoPlayer.start();
        if (onPlayClickListener != null) {
            // The position from setPostion tells the listener which post started playing.
            onPlayClickListener.onPlayClick(position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The fade waits until the player is prepared, so the cover stays in place while the video
        // is still loading.
        ViewCompat.animate(videoFrame).alpha(0).setListener(new HideAfterAnimationListener(this)).start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        showCover();
    }

    @Override
    public void onStoped(MediaPlayer mp) {
        showCover();
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        showCover();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    @Override
    public void onInfo(MediaPlayer mp, int what, int extra) {
    }

    private void showCover() {
        // Cancels a fade that is still running, then resets alpha to 1 because the fade leaves it
        // at 0. The cover and button are shown again for the next play.
        ViewCompat.animate(videoFrame).cancel();
        videoFrame.setAlpha(1f);
        videoFrame.setVisibility(View.VISIBLE);
        videoButton.setVisibility(View.VISIBLE);
    }

    public interface OnPlayClickListener {
        void onPlayClick(int position);
    }
}
