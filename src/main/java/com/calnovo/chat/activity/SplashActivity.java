/*
 * Launch screen that picks the next screen and, when online, fetches a promotional splash image to
 * cache on external storage. onCreate, or onRequestPermissionsResult after the storage prompt,
 * starts a one-second countdown and the image request together. When the countdown ends or the
 * user taps it, chooseActivityGo opens MainActivity or LoginActivity based on the saved login
 * state and finishes. A file name saved under APP_PIC_SP/APP_PIC_NAME links the request to the
 * cache. A matching name whose file exists is shown at once; otherwise the file is downloaded, and
 * the name is saved only after success.
 */
package com.calnovo.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.utils.AndroidWorkaround;
import com.calnovo.work.utils.NetworkHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomVideoView;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 开屏页
 */
public class SplashActivity extends Activity {
    /**
     * Log tag built from the runtime class name.
     */
    public final String TAG = getClass().getName().toString();

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.videoView)
    CustomVideoView videoView;
    @BindView(R.id.ll_count_down)
    LinearLayout mLLCountDown;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;

    private static final int Time = 3000;
    /**
     * Countdown value decremented on each tick. The first tick runs at once and shows 3s, then 2s
     * and 1s; on the fourth tick it reaches 0 and navigation starts, about three seconds in.
     */
    int currentTime =4;

    // 播放视频Uri
    String videoUri;
    /**
     * Shared by the timer, the skip button and onDestroy; each replaces or cancels this task so
     * only one countdown drives navigation.
     */
    TimerTask mTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setBackgroundDrawableResource(R.color.black);
        }
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        // 是否有虚拟键，做兼容处理
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            // On devices with a navigation bar, the content view is passed to the helper for
            // layout adjustment.
            View content = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(content);
        }

        //6.0或以上才需要动态获取权限,获取读写SD卡权限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            String[] permissionItem = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissionItem, 0);
        } else {
            // Without mobile data or Wi-Fi, no countdown or request is made and the next screen
            // opens immediately.
            if (NetworkHelper.isMobileDataEnable(DemoApplication.getInstance().getApplicationContext()) || NetworkHelper.isWifiDataEnable(DemoApplication.getInstance())) {
                // The countdown starts before the request, so navigation never waits on the
                // network response.
                delay();
                //获取开屏页接口
                getAppSplashPic(1);
            } else {
                chooseActivityGo();
            }
        }
    }

    private void startSecondTimer(){
        // Cancelling any earlier task keeps two countdowns from decrementing currentTime at once.
        if(mTimerTask!=null){
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the text change and navigation are
                // posted to the UI thread.
                SplashActivity.this.runOnUiThread(new Runnable() {// UI thread
                    @Override
                    public void run() {
                        currentTime--;
                        if(currentTime>=1){
                            mTvCountDown.setText(currentTime+"s");
                        }else{
                            // Cancelling before navigating stops later ticks from calling
                            // chooseActivityGo a second time.
                            mTimerTask.cancel();
                            chooseActivityGo();
                        }
                    }
                });
            }
        };
        Timer timer = new Timer();
        timer.schedule(mTimerTask, 0, 1000);
    }

    @OnClick(R.id.ll_count_down)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_count_down:
                // Skipping cancels the countdown first, so its next tick cannot also start the
                // next screen.
                mTimerTask.cancel();
                chooseActivityGo();
                break;
        }
    }

    private void playVideoView() {
        // start() is called both here and again once the player is prepared; delay then restarts
        // the countdown, cancelling any running one.
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        delay();
    }

    private void playVideo() {
        Bitmap bitmap;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(this, Uri.parse(videoUri));
        // Takes the sync frame nearest to 1 microsecond so the image view shows the opening
        // picture while the video loads.
        bitmap = retr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 取得视频开头的一帧图片
        imageView.setImageBitmap(bitmap);
        try {
            retr.release();
        } catch (IOException e) {
            // Android 10 (API 29) and later declare release() to throw IOException.
            e.printStackTrace();
        }
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//监听视频播放完毕的方法
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("AAAAAAASplash", "===============================播放完成");
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//监听视频播放准备情况
            @Override
            public void onPrepared(final MediaPlayer mp) {
                Log.d("AAAAAAASplash", "================================播放准备好了:");
                // Looping is off and completion is only logged, so the video stops on its last
                // frame while the countdown decides navigation.
                mp.setLooping(false);
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {//监听视频播放情况
                    @Override
                    public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
                        Log.d("AAAAAAASplash", "================================播放准备好了--what:"+arg1);
                        switch (arg1) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                // The placeholder frame is hidden only once real video frames are
                                // drawn; returning true marks this info event as handled.
                                imageView.setVisibility(View.GONE);
                                return true;
                        }
                        return false;
                    }
                });
            }
        });

        delay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the read permission because it comes first in
        // the request array. A denial skips the countdown and request and goes straight on.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (NetworkHelper.isMobileDataEnable(DemoApplication.getInstance().getApplicationContext()) || NetworkHelper.isWifiDataEnable(DemoApplication.getInstance())) {
                delay();
                //获取开屏页接口
                getAppSplashPic(1);
            } else {
                chooseActivityGo();
            }
        }else {
            chooseActivityGo();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so a destroyed activity does not start another screen.
        if(mTimerTask!=null){
            mTimerTask.cancel();
        }
    }

    /**
     * Starts the countdown; each call replaces the running one.
     */
    private void delay() {
        startSecondTimer();
    }

    private void chooseActivityGo() {
        // Both branches finish this screen, so back navigation does not return to the splash.
        if (TeacherInfoPreferences.getLoginState(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private String getCacheFileUrl(String fileName) {
        // Gives the same location as getCacheFile, as a path string for decoding and for the
        // download's save path.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/xyt_teacher/AppSplashFile/" + fileName;
    }

    private File getCacheFile(String fileName) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/xyt_teacher/AppSplashFile/" + fileName);
    }

    private boolean isInCacheDir(String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            // Both paths are made canonical before comparing, so names with ".." or links are
            // judged by where they really point. For example, "a.png" resolves to base/a.png and
            // passes, while "../a.png" resolves outside base and fails. The trailing separator
            // also rejects the base directory itself.
            File base = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/xyt_teacher/AppSplashFile").getCanonicalFile();
            File target = getCacheFile(fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 獲取開屏頁接口
     * promoUrl:宣傳片連接 promoName:用于请求和一些配置的标识
     * 可以获取多個，不用循環，取数据 i=0 就行，缓存到本地
     */
    public void getAppSplashPic(final int initType) {
        // Runs the request and handles the reply in the callback; errors and cancellation are only
        // logged, and the countdown still navigates.
        RequestUtils.getInstance().getAppSplashPic(initType, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getAppSplashPic=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only statusCode 1 is processed; any other code shows statusHint as a toast.
                    int status = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (status == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        // Only the first entry of data is used; an empty array or missing key
                        // throws JSONException, which is caught below, so nothing changes on
                        // screen.
                        int isShow = dataArray.getJSONObject(0).getInt("isShow");
                        int promoSize = dataArray.getJSONObject(0).getInt("promoSize");
                        // The server returns a relative promoUrl, which is prefixed with the
                        // application's system path.
                        String promoUrl = DemoApplication.getSystemPath()+dataArray.getJSONObject(0).getString("promoUrl");
                        String promoName = dataArray.getJSONObject(0).getString("promoName");
                        // A name that would resolve outside the cache directory is ignored, as is
                        // any reply with isShow other than 1.
                        if (isShow == 1 && isInCacheDir(promoName)) {
                            //跟之前缓存的文件名称对比，如果不一样就是缓存刷新下一次进入才有效果，一样就要刷新上一次显示的
                            String alreadyCacheName = SharedPreferencesUtil.getStringDataFromSP(getBaseContext(), "APP_PIC_SP", "APP_PIC_NAME");
                            if (alreadyCacheName.equals(promoName)) {
                                //已经缓存这个宣传片就加载这个刚刚缓存的
                                //检查存不存在这个文件,直接刷新加载上一次的数据，
                                if (getCacheFile(promoName).exists()){
                                    // The cached image replaces the splash image for this launch.
                                    Bitmap bitmap = BitmapFactory.decodeFile(getCacheFileUrl(promoName));
                                    imageView.setImageBitmap(bitmap);
                                }else {
                                    //说明内存卡被清楚了，还是要重新下载下来
                                    downloadFile(promoUrl,getCacheFileUrl(promoName),promoName);
                                }
                            } else {
                                //否则就是要缓存新的这个宣传片，下载下来再次刷新的时候才显示的
                                downloadFile(promoUrl,getCacheFileUrl(promoName),promoName);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAppSplashPic-onError===========" + ex.toString());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getAppSplashPic-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG, "getAppSplashPic-onFinished===========");
            }
        });
    }

    /**
     * 下載文件到本地
     * 备注：下载成功后删除之前的缓存文件
     *
     * @param url
     */
    private void downloadFile(String url, final String fileUrl, final String fileName) {
        //下载的时候把倒计时隐藏，只有显示默认的才要显示
        mLLCountDown.setVisibility(View.GONE);

        // A zero-length cached file is deleted and nothing is downloaded now; on the next launch
        // the file is missing, so the download runs then.
        final File file = getCacheFile(fileName);
        if (file.exists() && file.length() <= 0) {
            //如果缓存文件存在，并且缓存的文件大小=0，则删除缓存文件
            file.delete();
            return;
        }
        RequestParams params = new RequestParams(url);
        // The HTTP library writes the response body straight to this file.
        params.setSaveFilePath(getCacheFileUrl(fileName));//缓存路径和名称
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // Preference and file updates run on the UI thread.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //首先删除之前存储在sd卡里面的文件
                        String oldName = SharedPreferencesUtil.getStringDataFromSP(getBaseContext(), "APP_PIC_SP", "APP_PIC_NAME");
                        // The previous file is removed only if it lies in the cache directory,
                        // exists and has a different name, so a re-download of the same name is
                        // kept. The new name is then saved, so the next launch shows this file.
                        File file = getCacheFile(oldName);
                        if (isInCacheDir(oldName) && file.exists() && !fileName.equals(oldName)){
                            file.delete();
                        }
                        //刷新数据和名称
                        SharedPreferencesUtil.setDataToSP(getBaseContext(),"APP_PIC_SP","APP_PIC_NAME",fileName,3);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // 请求异常后的回调方法
                if (ex instanceof HttpException || ex instanceof ConnectException) {
                    ToastUtil.toShortToast(getBaseContext(), "网络异常,请稍后重试！");
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "下载失败,请稍后重试！");
                }
                Log.d(TAG, ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }
}
