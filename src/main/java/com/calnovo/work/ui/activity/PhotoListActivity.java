/*
 * The grid's item 0 is a placeholder Image(null) for the camera, and every later item is an image
 * path from the media store, so a grid position is also an index into mImages. A tap at 0 goes to
 * takePhoto, and any other tap goes to clip. onActivityResult then chains a capture into cropping
 * and passes the cropped path back. The camera output file is saved in the instance state because
 * the result handler needs it after the activity is recreated.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.adapter.MyPhotoAdapter;
import com.calnovo.work.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择头像：首格拍照，其后按时间倒序列出本机图片（MyPhotoAdapter），选中或拍好的一张进入 ClipImageActivity 裁剪；
 * 裁剪结果（结果码 RESULT_CODE_IMAGE，extra "image" 为裁剪后的图片路径）原样返回给 PersonalPicActivity。
 */
public class PhotoListActivity extends BaseActivity {
    @BindView(R.id.gv_photo)
    GridView mGvPhoto;

    /**
     * 打开裁剪页的请求码
     */
    public static final int REQUEST_CODE_CLIP = 1001;
    /**
     * 返回图片时的结果码，PersonalPicActivity 只接受这个值
     */
    public static final int RESULT_CODE_IMAGE = 104;
    /**
     * 返回的图片路径
     */
    public static final String IMAGE = "image";

    /**
     * 拍照的请求码
     */
    public static final int REQUEST_CODE_CAMERA = 1002;

    /**
     * 每行图片数
     */
    private static final int NUM_COLUMNS = 3;

    /**
     * 保存拍照文件路径的键
     */
    private static final String KEY_CAMERA_FILE = "camera_file";

    /**
     * 首位是相机格（MyPhotoAdapter 不画它的图片），其后是本机图片
     */
    List<Image> mImages = new ArrayList<>();
    MyPhotoAdapter mAdapter;
    /**
     * 拍照存放的文件
     */
    File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_photo_list, R.color.top_bar_bg);
        // Restoring the path lets a capture finish even if this activity was recreated while the
        // camera was in front; otherwise mCameraFile is null and the result is ignored.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_FILE) != null) {
            mCameraFile = new File(savedInstanceState.getString(KEY_CAMERA_FILE));
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    private void initView() {
        mGvPhoto.setNumColumns(NUM_COLUMNS);
        mAdapter = new MyPhotoAdapter(this, mImages);
        mGvPhoto.setAdapter(mAdapter);
        mGvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 matches the placeholder that loadImages always inserts first.
                if (position == 0) {
                    takePhoto();
                } else {
                    clip(new File(mImages.get(position).getPath()));
                }
            }
        });
        loadImages();
    }

    /**
     * 从媒体库读出所有图片，最新的在前
     */
    private void loadImages() {
        mImages.clear();
        // The placeholder is added before querying, so positions stay aligned even when the query
        // returns null and only the camera cell shows.
        mImages.add(new Image(null));
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the file path column is read, sorted by DATE_ADDED descending, so the newest image
        // is at position 1.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(index);
                    // Rows with empty paths are skipped, so the grid can hold fewer images than
                    // the cursor returned.
                    if (!TextUtils.isEmpty(path)) {
                        mImages.add(new Image(path));
                    }
                }
            } finally {
                // The finally block closes the cursor even when getColumnIndexOrThrow throws.
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 用相机拍一张，拍好后裁剪
     */
    private void takePhoto() {
        // Uses the external cache directory when there is one, falling back to internal cache; the
        // timestamp gives each shot a new file.
        mCameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider.getUriForFile throws IllegalArgumentException if this authority does not
        // match a declared provider covering the cache directory.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.calnovo.teacher.FileProvider", mCameraFile));
        // The write grant lets the camera app write the image to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void clip(File file) {
        Intent intent = new Intent(PhotoListActivity.this, ClipImageActivity.class);
        // ClipImageActivity receives the source image as a file Uri in the intent data.
        intent.setData(Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CODE_CLIP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requiring the file to exist means a cancelled or failed capture does nothing and stays
        // on this screen.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && mCameraFile != null && mCameraFile.exists()) {
            clip(mCameraFile);
            return;
        }
        // 裁剪完成：把裁剪后的图片路径交给上一页
        if (requestCode == REQUEST_CODE_CLIP && resultCode == RESULT_CODE_IMAGE && data != null) {
            Intent intent = new Intent();
            intent.putExtra(IMAGE, data.getStringExtra(IMAGE));
            setResult(RESULT_CODE_IMAGE, intent);
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }
}
