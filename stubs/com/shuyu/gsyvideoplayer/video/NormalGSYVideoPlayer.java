// Stand-in for GSYVideoPlayer's NormalGSYVideoPlayer, a plain stand-in so the app's code can run: a
// FrameLayout around Android's VideoView that takes the URL and plays, loops, pauses, resumes and
// releases it, with back, start (play/pause) and fullscreen buttons the app can hide.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class NormalGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private boolean looping;
    private int dismissControlTime = 2500;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
            }
        });
        backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        fullscreenButton = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    onVideoPause();
                } else {
                    startPlayLogic();
                }
            }
        });
    }

    private ImageView button(Context context, int icon, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Nothing is cached; the title is not shown. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null) {
            return false;
        }
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Milliseconds; no control bar hides here. */
    public int getDismissControlTime() {
        return dismissControlTime;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public void startPlayLogic() {
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onVideoPause() {
        videoView.pause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoResume() {
        startPlayLogic();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
