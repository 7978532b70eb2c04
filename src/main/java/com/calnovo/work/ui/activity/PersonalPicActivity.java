/*
 * Shows the teacher's current avatar as a round image sized to the screen width and lets the user
 * replace it. The image view is created in code inside the bound pic_rl container, and Glide loads
 * it from the system path plus the saved picture path. Tapping go_choose_photo opens
 * PhotoListActivity for a result, and a returned path is passed to uploadPersonalPic. On a
 * successful upload the returned avatar path is saved, an UpdatePicEvent is posted, the local file
 * is shown and MainActivity.isRefreshHead is set.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.eventbus.UpdatePicEvent;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *@function 个人头像页面
  */
public class PersonalPicActivity extends BaseActivity  {


    /**
     * Filled by PersonalPicActivity_ViewBinding; initView adds the avatar view to this container.
     */
    @BindView(R.id.pic_rl)
    RelativeLayout mPicRl;
    /**
     * Not bound from the layout; created in initView so it can be given a square size at run time.
     */
    ImageView mMyPic;

    /**
     * onActivityResult ignores any result whose request code differs from this.
     */
    public static final int REQUEST_CODE = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, which adds a child to mPicRl.
        setContentViewAndStatusBar(this,R.layout.activity_personal_pic, R.color.top_bar_bg);
        initView();

    }

    private void initView() {
        mMyPic = new ImageView(this);
        // The view is a square of the screen width, so a 1080-pixel-wide screen gives a 1080 by
        // 1080 image.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                screenWidth);

        mMyPic.setLayoutParams(params);
        mPicRl.addView(mMyPic);
        // The default avatar shows while loading and also on failure, and CircleCrop after
        // centerCrop makes the result round.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).priority(Priority.HIGH).transform(new CircleCrop());
        // The URL is plain concatenation of the system path and the stored picture path.
        Glide.with(this).load(DemoApplication.getSystemPath()+getTeacherPic()).apply(options).into(mMyPic);

    }


    @OnClick({R.id.back, R.id.go_choose_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_choose_photo:
                Intent intent = new Intent(PersonalPicActivity.this, PhotoListActivity.class);
                // The chosen photo comes back through onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 104 with non-null data starts an upload, so any other result leaves the
        // avatar as it was.
        if (requestCode == REQUEST_CODE && resultCode == 104 && data != null) {
            String picPath = data.getStringExtra("image");
            uploadPersonalPic(picPath);
        }
    }
    /**
     * Created on the first upload and reused afterwards; onFinished dismisses it.
     */
    LoadingDialog mLoadingDialog;
    public void uploadPersonalPic(final String mPicPath){
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, "正在上传...");
        }
        mLoadingDialog.show();
        RequestUtils.getInstance().uploadPersonalPic(getTeacherIdStr(), mPicPath,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                    Log.d(TAG,"uploadPersonalPic==="+result);
                try {
                    JSONObject rootObject = new JSONObject(result);
                    // If either key is missing a JSONException is thrown and caught below, so
                    // nothing is saved and no toast appears.
                    int statusCode = rootObject.getInt("statusCode");
                    String statusHint = rootObject.getString("statusHint");
                    if(statusCode==1){
                        // With null data the preferences stay unchanged and no event is posted,
                        // but the local image is still shown and the refresh flag set.
                        if(!rootObject.isNull("data")){
                            //返回头像地址
                            String data = rootObject.getJSONArray("data").getJSONObject(0).getString("headPortrait");
                            TeacherInfoPreferences.saveTeacherPic(getBaseContext(),data);
                            EventBus.getDefault().post(new UpdatePicEvent());
                        }
                        // Shows the picked local file, decoded directly rather than reloaded
                        // through Glide, so the circle crop is not applied here.
                        mMyPic.setImageBitmap(BitmapFactory.decodeFile(mPicPath));
                        MainActivity.isRefreshHead=true;

                    }else{
                        // The server's statusHint text is shown as the error message.
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"uploadPersonalPic-onError==========="+ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG,"uploadPersonalPic-onCancelled==========="+cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG,"uploadPersonalPic-onFinished===========");
                // Dismissing here instead of in onSuccess or onError keeps one place that closes
                // the dialog whatever the outcome.
                mLoadingDialog.dismiss();
            }
        });

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
