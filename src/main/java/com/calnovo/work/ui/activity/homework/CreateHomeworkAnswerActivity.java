/*
 * Records a spoken answer while the user holds a press-to-speak area. During recording it shows a
 * microphone level image chosen from the reported decibels. When recording ends it shows a voice
 * chip that gives the length in seconds and grows wider with it. initView must set up the recorder
 * before the touch listener can use it. The touch handler starts, stops or cancels recording, and
 * the recorder callbacks update the views. mPlayer is shared by playback, the touch handler,
 * stopVoice and onStop.
 */
package com.calnovo.work.ui.activity.homework;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.AudioRecoderUtils;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateHomeworkAnswerActivity extends BaseActivity {

    @BindView(R.id.recording_container)
    RelativeLayout recording_container;
    @BindView(R.id.recording_hint)
    TextView recordingHint;

    @BindView(R.id.rl_mic_image)
    RelativeLayout rl_mic_image;
    @BindView(R.id.rl_choosed_voice)
    RelativeLayout rl_choosed_voice;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_length)
    TextView tv_length;

    private InputMethodManager manager;

    ImageView mCurrentVoiceImageView;

    AnimationDrawable voiceAnimation;


    private List<String> reslist;
    /**
     * Fourteen level images, indexed 0 to 13 from half the decibel value.
     */
    private int[] micImages;
    AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Whole seconds from the latest recorder update; onStop reads it to decide whether to show the
     * chip and how wide to make it.
     */
    long audioTime;

    /**
     * Null when no clip has been created, and reset to null once playback completes.
     */
    MediaPlayer mPlayer;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_homework_answer);
        initView();

    }

    private void initBottomView() {
        micImages = new int[]{R.drawable.record_animate_01, R.drawable.record_animate_02,
                R.drawable.record_animate_03, R.drawable.record_animate_04, R.drawable.record_animate_05,
                R.drawable.record_animate_06, R.drawable.record_animate_07,
                R.drawable.record_animate_08, R.drawable.record_animate_09,
                R.drawable.record_animate_10, R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14};
        mAudioRecoderUtils = new AudioRecoderUtils();
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                Log.d("AAAAAAAAAAAAAAAAAA", "分贝：===================" + db);
                // The cast truncates and the value is capped at 13, the last index. For example,
                // 17.8 dB gives 8, which shows record_animate_09, and 40 dB gives 20, capped to
                // 13, which shows record_animate_14.
                int a = (int) (db / 2);
                if (a >= 13) {
                    a = 13;
                }
                rl_mic_image.setBackgroundResource(micImages[a]);
                // Converts milliseconds to whole seconds, so 59999 ms gives 59.
                audioTime = time / 1000;
                // The 60-second limit hides the overlay and stops recording here, without waiting
                // for the finger to lift.
                if (audioTime == 60) {
                    recording_container.setVisibility(View.INVISIBLE);
                    mAudioRecoderUtils.stopRecord();
                }
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                List<String> mPhotoList = new ArrayList<String>();
                mPhotoList.add(filePath);
                // A recording shorter than one second gives audioTime 0, and no chip is shown for
                // it.
                if (audioTime > 0) {
                    tv_length.setText(audioTime + "\"");
                    if (audioTime >= 60) {
                        // The right padding grows by 5 px per second from 80. For example, 10 s
                        // gives 130 px, and at 60 s or more it is fixed at 380 px, which equals 80
                        // + 60 * 5.
                        iv_voice.setPadding(50, 0, 380, 0);
                    } else {
                        iv_voice.setPadding(50, 0, (int) (80 + audioTime * 5), 0);
                    }
                    rl_choosed_voice.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * The prepared callback starts playback and swaps the static icon for an animation. The
     * completion callback releases the player and puts the static icon back. Any exception is
     * printed and swallowed.
     */
    private void playFromVoiceFile(String url) {
        try {
            mPlayer = MediaPlayer.create(CreateHomeworkAnswerActivity.this, Uri.parse(url));
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    iv_voice.setImageResource(R.anim.talk_voice_icon);
                    // The cast needs R.anim.talk_voice_icon to inflate to an AnimationDrawable;
                    // any other drawable type throws here.
                    voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                    voiceAnimation.start();

                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing mPlayer after release means stopVoice and onStop skip a finished
                    // player.
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }
                    voiceAnimation.stop();
                    iv_voice.setImageResource(R.drawable.chatto_voice_playing);

                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns true for down, move and up, so this view keeps receiving the rest of the gesture.
     */
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!checkPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO)) {
                        requestPermission(Manifest.permission.RECORD_AUDIO, 11111);
                    }
                    try {
                        v.setPressed(true);
                        // Stops any clip that is playing before recording starts.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        recording_container.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        mAudioRecoderUtils.startRecord();
                    } catch (Exception e) {
                        // On failure the pressed state, the recorder and the overlay are undone.
                        // Returning false stops this view from receiving the rest of the gesture.
                        e.printStackTrace();
                        v.setPressed(false);
                        mAudioRecoderUtils.cancelRecord();
                        recording_container.setVisibility(View.INVISIBLE);
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.recoding_fail));
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // A negative y means the finger has moved above the view's top edge, and
                    // releasing there cancels the recording instead of keeping it.
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recording_container.setVisibility(View.INVISIBLE);
                    if (event.getY() < 0) {
                        // The recorder is stopped or cancelled only when its own check reports one
                        // is present.
                        if (!mAudioRecoderUtils.isMediaRecordNull()) {
                            mAudioRecoderUtils.cancelRecord();
                        }
                    } else {
                        if (!mAudioRecoderUtils.isMediaRecordNull()) {
                            mAudioRecoderUtils.stopRecord();
                        }
                    }
                    return true;
                default:
                    // Other actions hide the overlay; a cancelled gesture also discards the recording.
                    recording_container.setVisibility(View.INVISIBLE);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL && !mAudioRecoderUtils.isMediaRecordNull()) {
                        mAudioRecoderUtils.cancelRecord();
                    }
                    return false;
            }
        }
    }

    /**
     * Stops playback without releasing, so mPlayer stays non-null.
     */
    public void stopVoice() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Stops any playback when the activity leaves the foreground; the player is not released here.
     */
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.stop();
        }

    }

    /**
     * The recorder must exist before the touch listener is attached, because ACTION_DOWN calls
     * startRecord on it.
     */
    private void initView() {
        initBottomView();
        findViewById(R.id.ll_press_to_speak).setOnTouchListener(new PressToSpeakListen());
    }

}
