// Stand-in for the video view of the NiceVideoPlayer library (com.xiao.nicevideoplayer), which no
// registry serves. Written from this app's calls: plays a URL with android.media.MediaPlayer on a
// SurfaceView, with the controller laid over it.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Video player view. {@link #setUp(String, Map)} names the video, {@link #start()} loads and
 * plays it (asynchronously: the state is {@link #STATE_PREPARING} until the media is ready),
 * {@link #pause()} and {@link #restart()} pause and go on, {@link #release()} frees the media
 * player. Only one player plays at a time: starting one releases the one
 * {@link NiceVideoPlayerManager} held before.
 */
public class NiceVideoPlayer extends FrameLayout {

    /** IjkPlayer in the original library; here both types play through MediaPlayer. */
    public static final int TYPE_IJK = 111;
    /** android.media.MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    /**
     * This stub has no prepared or buffering states, whereas the library also reports
     * STATE_PREPARED (2) and the buffering states (5 and 6).
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private int playerType = TYPE_IJK;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private final VideoSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        // The video draws on a SurfaceView here. The library uses a TextureView and also has
        // full-screen and small-window modes, which this stub lacks.
        surfaceView = new VideoSurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** {@link #TYPE_IJK} or {@link #TYPE_NATIVE}; both use MediaPlayer here. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getPlayerType() {
        return playerType;
    }

    /** The video to play and the HTTP headers for it (may be null). Ends any earlier playback. */
    public void setUp(String url, Map<String, String> headers) {
        releasePlayer();
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    /** Lays the controller over the video, in place of an earlier one. */
    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
            this.controller.setNiceVideoPlayer(null);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setNiceVideoPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            controller.onPlayStateChanged(state);
        }
    }

    public TxVideoPlayerController getController() {
        return controller;
    }

    /** Loads and plays the video set up; a paused or finished video goes on instead. */
    public void start() {
        // The library's start() acts only in STATE_IDLE. Here a paused or finished video goes on
        // instead.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            restart();
            return;
        }
        if (state != STATE_IDLE && state != STATE_ERROR) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        releaseMediaPlayer();
        if (url == null) {
            setState(STATE_ERROR);
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (startWhenPrepared) {
                    mp.start();
                    setState(STATE_PLAYING);
                } else {
                    setState(STATE_PAUSED);
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                surfaceView.setVideoSize(width, height);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        prepared = false;
        startWhenPrepared = true;
        try {
            if (headers == null) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            }
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            // Unreadable source or a player in a wrong state: nothing can be played.
            releaseMediaPlayer();
            setState(STATE_ERROR);
        }
    }

    /** Goes on after {@link #pause()}; a finished video plays again from the start. */
    public void restart() {
        if (mediaPlayer == null) {
            start();
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            setState(STATE_PREPARING);
            return;
        }
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            if (state == STATE_COMPLETED) {
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /** Pauses playback, or keeps a video still loading from starting when it is ready. */
    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_PREPARING) {
            startWhenPrepared = false;
            setState(STATE_PAUSED);
        }
    }

    /** true while the video plays or is loading to play. */
    public boolean isPlaying() {
        return state == STATE_PLAYING || state == STATE_PREPARING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public int getCurrentState() {
        return state;
    }

    /** Frees the media player; the video set up stays, so {@link #start()} plays it again. */
    public void release() {
        releasePlayer();
    }

    private void releasePlayer() {
        releaseMediaPlayer();
        surfaceView.setVideoSize(0, 0);
        setState(STATE_IDLE);
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        startWhenPrepared = false;
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onPlayStateChanged(newState);
        }
    }

    /** Surface sized to the video's aspect ratio inside the space it is given. */
    private static class VideoSurfaceView extends SurfaceView {
        private int videoWidth;
        private int videoHeight;

        VideoSurfaceView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            if (width != videoWidth || height != videoHeight) {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
