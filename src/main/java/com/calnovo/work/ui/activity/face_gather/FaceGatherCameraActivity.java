/*
 * Shows a live camera preview, takes a still, decodes and rotates it on a background task, then
 * shows it for review with confirm, retake and cancel buttons. All camera work goes through the
 * CameraProxy taken from the surface view. Capture stops the preview, and a camera switch or a
 * retake starts it again. The finished bitmap is kept in mResultBitmap. Confirm writes it into the
 * image cache directory and returns the file path as the "PATH" extra with RESULT_OK, so confirm
 * relies on a capture having finished first. The camera is released on both pause and destroy.
 */
package com.calnovo.work.ui.activity.face_gather;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.ImageUtils;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.ImageTools;
import com.calnovo.work.widget.CameraProxy;
import com.calnovo.work.widget.CameraSurfaceView;

import java.io.File;

/**
 * 相机拍照
 */

public class FaceGatherCameraActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static final String SIGN_IN_ADDRESS = "SIGN_IN_ADDRESS";

    /**
     * Result code used only when a path from a child activity with request code 1 is passed on; it
     * differs from the RESULT_OK sent on confirm.
     */
    public static final int PHOTO_RESULT_OK = 11;

    /**
     * Intent key for the int id; onCreate falls back to -1 when it is absent.
     */
    public static final String STU_ID = "STU_ID";
    /**
     * Optional title extra; when it is absent the layout's own title text stays.
     */
    public static final String TITLE = "TITLE";
    /**
     * Read from the "STU_NAME" extra; when null, confirm names the file by timestamp instead of id
     * and name.
     */
    private String stuName;
    private int stuId;
    @BindView(R.id.surfaceView)
    CameraSurfaceView mSurfaceView;
    @BindView(R.id.rl_camera_buttom)
    RelativeLayout rl_camera_buttom;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.rl_pic_bottom)
    RelativeLayout rl_pic_bottom;
    @BindView(R.id.change_camera)
    ImageView change_camera;
    @BindView(R.id.tack_pic)
    ImageView tack_pic;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.ll_people_pic_title)
    LinearLayout ll_people_pic_title;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_take_pic_again)
    TextView tv_take_pic_again;

    private SurfaceHolder mHolder;


    // 当前选择的摄像头序号
    private int cameraPosition = 1;
    /**
     * Set once in initData; every preview, capture, switch and release call goes through it.
     */
    private CameraProxy mCameraProxy;
    private int cameraCount;
    /**
     * Written on the background thread in doInBackground.
     */
    Bitmap rotateBitmap;
    String mPicPath;

    private Context mContext;
    /**
     * Null until the first capture finishes in onPostExecute; confirm passes it to saveBitmap as
     * it stands.
     */
    Bitmap mResultBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before the content view so the preview layout fills the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentViewAndStatusBar(this,R.layout.activity_face_gather_camera);
        if(getIntent().getStringExtra(TITLE)!=null){
            tv_title.setText(getIntent().getStringExtra(TITLE));
        }

        stuName = getIntent().getStringExtra("STU_NAME");
        stuId = getIntent().getIntExtra(STU_ID,-1);

        mContext = this;

        // initData reads mSurfaceView, so it must run after the content view has been set.
        initData();
    }


    /**
     * 拍照回调
     */
    private final Camera.PictureCallback mPictureCallback =
            new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] originData,final Camera camera) {
                    // Stopping the preview freezes the frame; only a retake or a camera switch
                    // starts it again.
                    mCameraProxy.stopPreview();
                    // 耗时操作，需要放到子线程中处理
                   new ImageSaveTask().execute(originData);
                }
            };

    /**
     * 拍照完成后保存照片
     * */
    private class ImageSaveTask extends AsyncTask<byte[], Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(byte[]... datas) {
            long time = System.currentTimeMillis();

            // 原始byte数组生成Bitmap
            Bitmap originBitmap = BitmapFactory.decodeByteArray(datas[0], 0, datas[0].length);
            Log.d(TAG, "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - time));
            // The rotation and front/back state are read from the proxy on this worker thread, at
            // the time the picture is processed.
            int latestRotation = mCameraProxy.getLatestRotation();
            time = System.currentTimeMillis();
            // 生成Bitmap并进行旋转
            // 后置默认需要顺时针90°旋转才能得到直立的图像，前置需要逆时针旋转270°
             rotateBitmap = ImageUtils.rotateBitmap(originBitmap, latestRotation, mCameraProxy.isFrontCamera(),true);
            return rotateBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread: swaps from capture mode (camera bar, title) to review mode
            // (picture and its bottom bar).
            img_pic.setImageBitmap(bitmap);
            img_pic.setVisibility(View.VISIBLE);
            rl_pic.setVisibility(View.VISIBLE);
            rl_camera_buttom.setVisibility(View.GONE);
            ll_people_pic_title.setVisibility(View.GONE);
            rl_pic_bottom.setVisibility(View.VISIBLE);
            mResultBitmap = bitmap;

        }
    }

    @OnClick({R.id.change_camera, R.id.tack_pic, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_take_pic_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_camera:
                // Switching leaves no preview running, so it is restarted on the same surface
                // holder.
                mCameraProxy.switchCamera();
                mCameraProxy.startPreview(mSurfaceView.getHolder());
                break;
            case R.id.tack_pic:
                mCameraProxy.takePicture(mPictureCallback);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Creates the cache directory, with any parents, before the file is written.
                File file=new File(Constants.FILE_IMG_CACHE);
                if (!file.exists()) {// 判断目录是否存在
                    file.mkdirs();
                }
                // For example, stuId 7 and stuName "Ann" give FILE_IMG_CACHE + "7Ann.png"; with no
                // name the current millisecond time is used as the base name.
                if(stuName==null){
                    mPicPath = Constants.FILE_IMG_CACHE + System.currentTimeMillis() + ".png";
                }else{
                    mPicPath = Constants.FILE_IMG_CACHE + stuId+stuName + ".png";
                }
                File avatarFile = new File(mPicPath);// 转换后的头像文件
                // 如果同名文件已经存在，则先删除
                if (avatarFile.exists())
                    avatarFile.delete();
                // A result of 1 counts as success; any other value leaves the activity open and
                // returns nothing.
                int result = ImageTools.saveBitmap(mPicPath, mResultBitmap, 60);
                if (result == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("PATH",mPicPath);
                        setResult(RESULT_OK, intent);
                        finish();
                }
                break;
            case R.id.tv_take_pic_again:
                // Hides img_pic, but rl_pic itself is left visible; onPostExecute shows
                // img_pic again on the next capture.
                rl_camera_buttom.setVisibility(View.VISIBLE);
                ll_people_pic_title.setVisibility(View.VISIBLE);
                rl_pic_bottom.setVisibility(View.GONE);
                img_pic.setVisibility(View.GONE);
                // The preview was stopped at capture, so retaking must restart it before the next
                // shot.
                mCameraProxy.startPreview(mSurfaceView.getHolder());
                break;
        }
    }
    /**
     * Returns true only when the path exists; any exception while checking is treated as absent.
     */
    public boolean fileIsExists(String strFile ) {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
    private void initData() {
        mCameraProxy = mSurfaceView.getCameraProxy();
    }



    /**
     * Builds the layout's drawing cache, copies it into a new bitmap the size of the layout, then
     * frees the cache.
     */
    private Bitmap getScreenShot(RelativeLayout rl) {
        rl.setDrawingCacheEnabled(true);
        rl.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(rl.getDrawingCache(), 0, 0, rl.getWidth(), rl.getHeight());
        rl.destroyDrawingCache();
        return bitmap;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the activity leaves the foreground; onDestroy releases it
        // again.
        mCameraProxy.releaseCamera();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child started with request code 1 hands its "PATH" back, and it is passed on as
        // PHOTO_RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String path = data.getStringExtra("PATH");
            Intent intent = new Intent();
            intent.putExtra("PATH",path);
            setResult(PHOTO_RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraProxy.releaseCamera();
    }

    /**
     * 处理权限申请的回调。
     *
     * @param requestCode  权限请求的标识码
     * @param permissions 申请的权限
     * @param grantResults PERMISSION_GRANTED 或 PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 18) {
            // An empty result array or a granted first permission returns at once; only a denial
            // shows the dialog.
            if (grantResults.length == 0
                    || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                new AlertDialog.Builder(FaceGatherCameraActivity.this).setTitle("无法拍照或录制").setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The "package:" URI opens this app's own details page in system
                            // settings; if that fails, the stack trace is printed and nothing else
                            // happens.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();

            }
        }

    }


}
