/*
 * Records microphone audio to an AMR narrowband file named after the start time in milliseconds,
 * one recording at a time. startRecord creates the recorder and starts a main-looper timer that
 * reports loudness and elapsed time every 100 ms. stopRecord and cancelRecord cancel the timer and
 * release the recorder. A successful stop hands the file path to onStop, while a failed stop or a
 * cancel deletes the file. A null recorder field is the shared sign that nothing is recording.
 */
package com.calnovo.chat.utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具：用MediaRecorder录成amr文件，录音中每100毫秒回调一次分贝和时长，停止后回调文件路径
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";

    /** 录音文件目录 */
    public static final String RECORD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/xyt_teacher/record/";

    //分贝换算的参考振幅
    private static final int BASE = 600;
    //回调间隔
    private static final int SPACE = 100;

    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    /**
     * Updates after the first one run on the main thread; the first update runs on whichever
     * thread called startRecord.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 开始录音
     *
     * @throws RuntimeException 录音无法开始时（如没有录音权限），此时已释放录音器
     */
    public void startRecord() {
        // A recording still in progress is released without onStop being called, and filePath
        // moves to the new file.
        if (mMediaRecorder != null) {
            releaseRecorder();
        }
        // The directory is checked and created if missing on every start.
        File dir = new File(RECORD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = RECORD_DIR + System.currentTimeMillis() + ".amr";
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Calling the steps out of order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException e) {
            Log.e(TAG, "startRecord failed: " + e.getMessage());
            releaseRecorder();
            deleteFile();
            // Wrapped so that callers only need to catch RuntimeException; by this point the
            // recorder is released and the partial file deleted.
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            Log.e(TAG, "startRecord failed: " + e.getMessage());
            releaseRecorder();
            deleteFile();
            throw e;
        }
        // Set after start succeeds, so durations leave out setup time.
        startTime = System.currentTimeMillis();
        // Sends the first update immediately, and that update schedules the rest.
        updateMicStatus();
    }

    /**
     * 停止录音，回调onStop(文件路径)
     *
     * @return 录音时长（毫秒），没有在录音时为0
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0;
        }
        // Measured before stop, so a duration is returned even when the recording turns out to be
        // unusable.
        long time = System.currentTimeMillis() - startTime;
        boolean ok = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            //录音时间太短时stop会抛异常，文件无效
            ok = false;
        }
        // Releasing also removes the pending timer, so no onUpdate arrives after the stop.
        releaseRecorder();
        if (ok) {
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onStop(filePath);
            }
        } else {
            deleteFile();
        }
        return time;
    }

    /**
     * 取消录音，删除录音文件，不回调onStop
     */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            //时间太短
        }
        releaseRecorder();
        deleteFile();
    }

    /**
     * 当前是否没有在录音
     */
    public boolean isMediaRecordNull() {
        return mMediaRecorder == null;
    }

    private void releaseRecorder() {
        // Removing callbacks first keeps a queued update from running against a released recorder.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            // reset before release returns the recorder to its idle state, and the null marks that
            // no recording is active.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void deleteFile() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            // Cleared so that a second call does not act on a path that is no longer current.
            filePath = null;
        }
    }

    /**
     * 计算分贝并回调，然后SPACE毫秒后再次执行
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        // getMaxAmplitude returns the peak since the previous call, so each tick covers roughly
        // the last interval. For example, amplitude 6000 gives ratio 10 and 20 dB, while 600 or
        // below reports 0.
        double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
        double db = 0;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        //回调中可能已停止录音
        if (mMediaRecorder != null) {
            // Rescheduling only while the recorder exists lets a listener call stopRecord from
            // inside onUpdate without the timer restarting.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中
         *
         * @param db   当前声音分贝
         * @param time 录音时长（毫秒）
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         */
        void onStop(String filePath);
    }
}
