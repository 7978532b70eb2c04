/*
 * Previews a remote file. Image URLs are shown in place with Glide; other files are downloaded to
 * the cache directory and handed to another app. show is the entry point that packs FILE_URL and
 * FILE_NAME into the intent, and onCreate chooses the path from the URL. downloadFile stores its
 * result in mFile, which openFile needs, so the open button does nothing for images or before a
 * download succeeds.
 */
package com.calnovo.work.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.work.utils.FileHandlerUtils;
import com.calnovo.work.utils.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件预览：图片直接加载显示；其他文件下载到缓存后交给本机能打开该类型的应用。
 */
public class FileDisplayActivity extends BaseActivity {

    public static final String FILE_URL = "FILE_URL";
    public static final String FILE_NAME = "FILE_NAME";

    TextView mTvTitle;
    TextView mTvFileMsg;
    ImageView mImgFile;
    /**
     * Stays null for images and until a download succeeds, which openFile checks before doing
     * anything.
     */
    File mFile;//已下载的文件

    /**
     * 打开文件预览
     */
    public static void show(Context context, String url, String name) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(FILE_URL, url);
        intent.putExtra(FILE_NAME, name);
        // Started from the given context as is; a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK for this to work.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_file_display);
        mTvTitle = findViewById(butterknife.R.id.title);
        mTvFileMsg = findViewById(R.id.file_msg);
        mImgFile = findViewById(R.id.file_img);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.open_file).setOnClickListener(v -> openFile());

        String url = getIntent().getStringExtra(FILE_URL);
        String name = getIntent().getStringExtra(FILE_NAME);
        mTvTitle.setText(name);
        // The choice depends on the URL, not on the display name.
        if (FileHandlerUtils.isPic(url)) {//图片
            mTvFileMsg.setVisibility(View.GONE);
            Glide.with(this).load(url).into(mImgFile);
        } else {
            mImgFile.setVisibility(View.GONE);
            downloadFile(url, name);
        }
    }

    /**
     * 下载文件到缓存目录，完成后打开
     */
    private void downloadFile(String url, String name) {
        mTvFileMsg.setText("正在加载...");
        RequestParams params = new RequestParams(url);
        // The file is saved under the display name in the cache directory, so a second download
        // with the same name targets the same path.
        params.setSaveFilePath(new File(getCacheDir(), name).getAbsolutePath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                mFile = result;
                mTvFileMsg.setText(name);
                // Opens automatically on success; the open button can repeat this later.
                openFile();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "downloadFile-onError===========" + ex.toString());
                // On failure mFile stays null, so the open button has no effect.
                mTvFileMsg.setText("文件加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 用其他应用打开
     */
    private void openFile() {
        if (mFile == null) return;
        String suffix = MimeTypeMap.getFileExtensionFromUrl(mFile.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path that provider exposes, or this call throws.
        Uri uri = FileProvider.getUriForFile(this, "com.calnovo.teacher.FileProvider", mFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving app read the content URI without needing storage access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toShortToast(this, "没有可以打开该文件的应用");
        }
    }
}
