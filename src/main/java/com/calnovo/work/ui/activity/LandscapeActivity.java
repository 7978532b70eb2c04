/*
 * Shows a signature pad in landscape and returns whether the user confirmed or declined after
 * signing. onCreate clears the pad and sets result 50 as the default, so leaving through the
 * cancel control returns 50. Both the yes and no buttons require the pad to report that it was
 * touched. They then create the directory at SetActingItemDetailActivity.path2 if it is missing,
 * save the drawing to path1, and finish with SIGN_SUCCESS_RESULT_CODE and a YES_OR_NO extra of 1
 * or 2. onResume forces landscape each time the screen comes back.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.teacher_leave.SetActingItemDetailActivity;
import com.calnovo.work.widget.LinePathView;

import java.io.File;
import java.io.IOException;

/**
 * 横屏界面
 */
public class LandscapeActivity extends BaseActivity {

    /**
     * Result code a caller can test to know a signature was saved; 50 is returned otherwise.
     */
    public static final int SIGN_SUCCESS_RESULT_CODE = 101;
    /**
     * Extra key holding 1 for the yes button or 2 for the no button.
     */
    public static final String YES_OR_NO = "YES_OR_NO";

    @BindView(R.id.clear1)
    Button mClear;
    @BindView(R.id.cancel)
    LinearLayout cAndel;
    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;
    @BindView(R.id.view)
    LinePathView pathView ;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_landscape, R.color.white,true);

        getNet();
        // Default result kept unless a button below replaces it.
        setResult(50);

         btn_yes.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Without any touch on the pad, the activity stays open and shows a "no
                 // signature" toast.
                 if (pathView.getTouched()){
                     try {
                         File file = new File(SetActingItemDetailActivity.path2);
                         //创建图片文件保存目录
                         if (!file.exists()){
                             file.mkdirs();
                         }
                         // The image is written to path1 after its directory path2 has been
                         // ensured.
                         pathView.save(SetActingItemDetailActivity.path1, false, 10);
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     Intent data = new Intent();
                     data.putExtra(YES_OR_NO, 1);
                     setResult(SIGN_SUCCESS_RESULT_CODE, data);
                     finish();
                 }else {
                     Toast.makeText(LandscapeActivity.this, "您没有签名~", Toast.LENGTH_SHORT).show();
                 }
             }
        });
         btn_no.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Same steps as the yes button; only the YES_OR_NO value differs.
                 if (pathView.getTouched()){
                     try {
                         File file = new File(SetActingItemDetailActivity.path2);
                         //创建图片文件保存目录
                         if (!file.exists()){
                             file.mkdirs();
                         }
                         pathView.save(SetActingItemDetailActivity.path1, false, 10);
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     Intent data = new Intent();
                     data.putExtra(YES_OR_NO, 2);
                     setResult(SIGN_SUCCESS_RESULT_CODE, data);
                     finish();
                 }else {
                     Toast.makeText(LandscapeActivity.this, "您没有签名~", Toast.LENGTH_SHORT).show();
                 }
             }
         });
         mClear.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Log.e("EEEEEEEEEE", "|KLDSFJKLDJFL");
              // Wipes the drawing; the touched state is then up to LinePathView.
              pathView.clear();
          }
         });
        cAndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes with the default result 50 set in onCreate.
                finish();
            }
        });
    }
    /**
     * Called from onCreate to clear the pad before use.
     */
    private void getNet() {
        Log.e("MMMMMMMMMM", "|KLDSFJKLDJFL");
        pathView.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only changes the orientation when it differs, so setting an equal value does not trigger
        // work again.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


}
