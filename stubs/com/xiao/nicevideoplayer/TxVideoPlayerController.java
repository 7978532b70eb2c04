// Stand-in for the player controller of the NiceVideoPlayer library (com.xiao.nicevideoplayer),
// which no registry serves. Written from this app's calls: a cover picture, the title, a play
// button and a status line, built in code and laid over the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Controls over a {@link NiceVideoPlayer}. The cover shows until the video plays and again when
 * it ends; a tap anywhere pauses a playing video or plays a stopped one.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView cover;
    private final TextView title;
    private final ImageView playButton;
    private final TextView statusText;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());

        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.BLACK);
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        title.setPadding(pad * 2, pad, pad * 2, pad);
        title.setBackgroundColor(Color.argb(102, 0, 0, 0));
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setPadding(pad, pad, pad, pad * 2);
        statusText.setVisibility(GONE);
        addView(statusText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // A tap toggles play and pause here; the library's controller instead shows or hides its
        // control bars.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover picture's view, for the caller to load an image into. */
    public ImageView imageView() {
        return cover;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Shows the player's state (one of the NiceVideoPlayer.STATE_ constants). */
    void onPlayStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                playButton.setVisibility(GONE);
                statusText.setText("正在加载...");
                statusText.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                cover.setVisibility(GONE);
                playButton.setVisibility(GONE);
                statusText.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                playButton.setVisibility(VISIBLE);
                statusText.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                cover.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                statusText.setText("播放失败");
                statusText.setVisibility(VISIBLE);
                break;
            default:
                // idle or completed
                cover.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                statusText.setVisibility(GONE);
                break;
        }
    }
}
