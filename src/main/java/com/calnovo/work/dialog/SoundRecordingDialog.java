/*
 * Records audio inside a dialog. A start/stop button, a cancel link, a running time label and a
 * microphone image show the input level. AudioRecoderUtils does the recording and sends level
 * updates and a final file path back. A TimerTask redraws the time every 100 ms from startTime.
 * When recording stops, by button press or at the 60-second limit, onStop passes the file path and
 * the elapsed whole seconds to the OnAudioFinishListener and closes the dialog.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.AudioRecoderUtils;
import com.calnovo.work.bean.WorkLocation;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SoundRecordingDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;


    TextView tv_time;
    ImageView iv_microPhone;
    Button btn_start;
    TextView tv_cancel;

    private WorkLocation mWorkLocation;


    private String mStr_time;


    private boolean isNewCreate;

    private TimerTask mTimerTask;

    boolean isAddressTrue = true;
    boolean isMetreTrue = true;

    AudioRecoderUtils mAudioRecoderUtils;


    long startTime;

    long audioTime;

    OnAudioFinishListener mOnAudioFinishListener;

    int index = 0;

    public SoundRecordingDialog(Context context, WindowManager windowManager) {
        mContext = context;


        // initView creates the dialog, so it must run before the window is read.
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置窗口弹出动画
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // A 1080-pixel display gives a dialog 1080*5/6 = 900 pixels wide.
        p.width = d.getWidth() * 5 / 6;    //宽度设置为屏幕的5/6
        window.setAttributes(p);     //设置生效


    }



    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog1);
        // Outside taps are ignored, so recording ends only through cancel, stop or the limit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_sound_recording);
        tv_time = dialog.findViewById(R.id.tv_time);
        iv_microPhone = dialog.findViewById(R.id.iv_microphone);
        iv_microPhone.getDrawable().setLevel(0);
        btn_start = dialog.findViewById(R.id.btn_start_stop);
        tv_cancel=dialog.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recording under way is dropped: the recorder and its file are released and the
                // timer stops.
                mAudioRecoderUtils.cancelRecord();
                if (mTimerTask != null){
                    mTimerTask.cancel();
                }
                dialog.dismiss();
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label decides the action: the start label begins a recording and switches to
                // the stop label, and any other label stops it.
                if ("开始录制".equals(btn_start.getText().toString())){
                    mAudioRecoderUtils.startRecord();
                    // startTime is set before the timer starts so the first tick measures from
                    // this press.
                    startTime = System.currentTimeMillis();
                    startTimer();
                    btn_start.setText("停止录制");
                }else {
                    mAudioRecoderUtils.stopRecord();
                    if (mTimerTask != null){
                        mTimerTask.cancel();
                    }
                }

            }
        });

        mAudioRecoderUtils = new AudioRecoderUtils();
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onUpdate(double db, long time) {
                Log.d("AAAAAAAAAAAAAAAAAA", "time："+ "===================" + time);
                // Integer division: any reported time from 60000 to 60999 counts as the 60th
                // second. The timer stops with the recording, as it does on the stop press.
                if (time/1000 == 60){
                    mAudioRecoderUtils.stopRecord();
                    if (mTimerTask != null){
                        mTimerTask.cancel();
                    }
                }
                setLevel((int) db);
            }

            @Override
            public void onStop(String filePath) {
                Log.d("AAAAAAAAAAAAAAAAAA", "filePath："+ "===================" + filePath);
                if (mOnAudioFinishListener != null){
                    // The elapsed time is counted from the start press in whole seconds; 12.7 s is
                    // reported as 12.
                    mOnAudioFinishListener.onFinish(filePath, (System.currentTimeMillis() - startTime)/1000);
                }
                dialog.dismiss();
                // The microphone image goes back to its silent level for the next use.
                iv_microPhone.getDrawable().setLevel(0);
            }


        });
    }


    /**
     * The dB value becomes a drawable level of at most 10000. For example, 16 gives 16*600 = 9600,
     * so the level is 16*500 = 8000; 17 gives 10200, so the level is 10000.
     */
    public void setLevel(int db){
        int temp = 0;
        if (db*600<=10000){
            temp = db*500;
        }else {
            temp = 10000;
        }
        iv_microPhone.getDrawable().setLevel(temp);
    }

    private void startTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                final long l = System.currentTimeMillis() - startTime;
                final int time = (int) (l/1000);
                // TimerTask runs on a background thread; update the view on the UI thread
                tv_time.post(new Runnable() {
                    @Override
                    public void run() {
                        // With 65430 ms elapsed, this shows intToString(65) followed by 430/10 =
                        // 43 hundredths.
                        tv_time.setText(DateTimeUtil.intToString(time)+" : "+(l%1000/10));
                    }
                });
            }
        };
        Timer timer = new Timer();
        // The first tick comes after 100 ms and later ticks every 100 ms until mTimerTask is
        // cancelled.
        timer.schedule(mTimerTask,100,100);
    }

    @Override
    public void onClick(View v) {


    }


    public void setOnCreateLocationListener(OnAudioFinishListener listener) {
        mOnAudioFinishListener = listener;
    }

    public interface OnAudioFinishListener {
        public void onFinish(String filePath, long time);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {

        dialog.hide();
    }

    public void dismiss() {
            dialog.dismiss();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }
}
