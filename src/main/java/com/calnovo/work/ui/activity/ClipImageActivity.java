/*
 * Without a data Uri the screen closes at once. Otherwise nothing is written until the user taps
 * finish, and any crop or save failure keeps the screen open with a toast.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.utils.ImageTools;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.ClipViewLayout;

import java.io.File;

/**
 * 裁剪头像：显示 Intent 的 data（图片 Uri），点完成后把裁剪框内的图片存到缓存目录，
 * 以结果码 PhotoListActivity.RESULT_CODE_IMAGE、extra "image"（文件路径）返回。
 */
public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.clipViewLayout)
    ClipViewLayout clipViewLayout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_clip_image, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            ToastDataException(this);
            // The return after finish keeps setImageSrc from being called with a null Uri.
            finish();
            return;
        }
        clipViewLayout1.setImageSrc(uri);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.clip_finish)
    public void onFinishClick() {
        Bitmap bitmap = clipViewLayout1.clip();
        if (bitmap == null) {
            ToastUtil.toShortToast(this, "图片读取失败");
            return;
        }
        // The timestamp gives each crop its own file, so an earlier result is not overwritten.
        String path = new File(getCacheDir(), "head_portrait_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        // Any return value other than 1 from saveBitmap counts as failure, and no result is set.
        if (ImageTools.saveBitmap(path, bitmap, 90) != 1) {
            ToastUtil.toShortToast(this, "图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(PhotoListActivity.IMAGE, path);
        setResult(PhotoListActivity.RESULT_CODE_IMAGE, intent);
        finish();
    }
}
