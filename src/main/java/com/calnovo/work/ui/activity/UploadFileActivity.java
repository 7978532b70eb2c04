/*
 * Lets the user browse external storage and pick files. Tapping a folder lists it through showDir,
 * which refills mFileList and refreshes the adapter. Tapping a file either replaces the single
 * choice (print mode, used when the intent has no PATER_ID) or toggles it in mSelectList (upload
 * mode). The confirm button either returns the chosen file's path, name and size with
 * RESULT_CODE_LOCAL, or uploads every selected path to folder mPaterId and, on success, flags the
 * file list for refresh and closes. mSelectList outlives directory changes, so choices made in one
 * folder persist while others are browsed.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.FileBrowserAdapter;
import com.calnovo.work.bean.FileBrowser;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 上传本地文件：浏览本机文件并选择，带 PATER_ID 时上传到该文件夹（可多选）；
 * 不带时（打印选择本地文件）只选一个，以 RESULT_CODE_LOCAL 返回其路径、名称和大小。
 */
public class UploadFileActivity extends BaseActivity {

    @BindView(R.id.file_path)
    TextView mFilePath;
    @BindView(R.id.btn_search_file)
    Button mBtnSearchFile;
    @BindView(R.id.btn_start_upload)
    Button mBtnUploadFile;

    ListView mListView;
    FileBrowserAdapter mAdapter;
    /**
     * Entries of the directory currently shown. The adapter reads this same list, so it is changed
     * in place and followed by notifyDataSetChanged.
     */
    List<FileBrowser> mFileList = new ArrayList<>();
    List<FileBrowser> mSelectList = new ArrayList<>();//已选文件
    File mCurrentDir;//当前浏览的目录
    LoadingDialog mLoadingDialog;

    /**
     * Target folder for uploads. It is 0 when no PATER_ID was passed, which only happens in print
     * mode.
     */
    private int mPaterId;
    boolean isTypeUp;//是否为打印选择文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_upload_file);
        initView();
    }

    private void initView() {
        // The mode depends only on whether the extra is present, not on its value.
        isTypeUp = !getIntent().hasExtra(FileListActivity.PATER_ID);
        mPaterId = getIntent().getIntExtra(FileListActivity.PATER_ID, 0);
        mBtnUploadFile.setText(isTypeUp ? "确定" : "开始上传");
        mListView = findViewById(R.id.file_list_view);
        mAdapter = new FileBrowserAdapter(this, mFileList, isTypeUp);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileBrowser fileBrowser = mFileList.get(position);
                if (fileBrowser.isFolder()) {//进入文件夹
                    showDir(new File(fileBrowser.getFilePath()));
                } else if (isTypeUp) {//打印只选一个文件
                    // Print mode keeps exactly one file, so a new tap replaces the old choice.
                    mSelectList.clear();
                    mSelectList.add(fileBrowser);
                    showSelect();
                } else {//上传可多选
                    // The row flag and mSelectList are updated together so the list and the path
                    // text agree.
                    fileBrowser.setSelect(!fileBrowser.isSelect());
                    if (fileBrowser.isSelect()) {
                        mSelectList.add(fileBrowser);
                    } else {
                        mSelectList.remove(fileBrowser);
                    }
                    showSelect();
                }
            }
        });
        // The list stays hidden until the first directory is shown.
        mListView.setVisibility(View.GONE);
    }

    /**
     * 返回：在子目录中回到上一级，否则关闭
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        // Going up stops at the storage root. From there, or before any folder was opened
        // (mCurrentDir null), back closes the screen.
        if (mCurrentDir != null && !mCurrentDir.equals(Environment.getExternalStorageDirectory())
                && mCurrentDir.getParentFile() != null) {
            showDir(mCurrentDir.getParentFile());
        } else {
            finish();
        }
    }

    /**
     * 查找文件：从存储根目录开始浏览
     */
    @OnClick(R.id.btn_search_file)
    public void onSearchFileClick() {
        showDir(Environment.getExternalStorageDirectory());
    }

    /**
     * 开始上传
     */
    @OnClick(R.id.btn_start_upload)
    public void onStartUploadClick() {
        // An empty selection only shows a hint and keeps the screen open.
        if (mSelectList.size() == 0) {
            ToastUtil.toShortToast(this, "请选择文件");
            return;
        }
        if (isTypeUp) {
            // Only the first entry is used; in print mode the list never holds more than one.
            File file = new File(mSelectList.get(0).getFilePath());
            Intent intent = new Intent();
            intent.putExtra(CreateTypeUpActivity.FILE_PATH, file.getAbsolutePath());
            intent.putExtra(CreateTypeUpActivity.FILE_NAME, file.getName());
            intent.putExtra(CreateTypeUpActivity.FILE_SIZE, getSizeStr(file.length()));
            setResult(CreateTypeUpActivity.RESULT_CODE_LOCAL, intent);
            finish();
        } else {
            List<String> paths = new ArrayList<>();
            for (FileBrowser fileBrowser : mSelectList) {
                paths.add(fileBrowser.getFilePath());
            }
            uploadFile(paths);
        }
    }

    /**
     * 列出目录：文件夹在前，各按名称排序
     */
    private void showDir(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable paths or non-directories. In that case the current
        // directory and list stay unchanged.
        if (files == null) {
            ToastUtil.toShortToast(this, "无法读取该目录");
            return;
        }
        mCurrentDir = dir;
        // Folders sort before files. Within each group, names compare case-sensitively, so "B.txt"
        // comes before "a.txt".
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareTo(b.getName()));
        mFileList.clear();
        for (File file : files) {
            // Hidden entries are skipped after sorting, so they never reach the list.
            if (file.isHidden()) continue;
            FileBrowser fileBrowser = new FileBrowser(file.getName(), file.getAbsolutePath(), false,
                    file.isDirectory(), file.lastModified());
            // Rows for files already in mSelectList are marked again, so returning to a folder
            // shows the earlier choices.
            for (FileBrowser select : mSelectList) {
                if (select.getFilePath().equals(file.getAbsolutePath())) {
                    fileBrowser.setSelect(true);
                }
            }
            mFileList.add(fileBrowser);
        }
        mAdapter.notifyDataSetChanged();
        mListView.setVisibility(View.VISIBLE);
    }

    private void showSelect() {
        String s = "";
        for (int i = 0; i < mSelectList.size(); i++) {
            // Puts one path per line with no trailing break; two choices give both paths separated
            // by a single line break.
            s += i == 0 ? mSelectList.get(i).getFilePath() : "\n" + mSelectList.get(i).getFilePath();
        }
        mFilePath.setText(s);
        mAdapter.notifyDataSetChanged();
    }

    private String getSizeStr(long size) {
        // Kilobytes round up: 500 bytes gives 500B, 1500 bytes gives (1500+1023)/1024 = 2KB, and
        // 3,145,728 bytes gives 3.0MB.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return (size + 1023) / 1024 + "KB";
        return String.format("%.1fMB", size / 1024f / 1024f);
    }

    /**
     * 上传文件到当前文件夹
     */
    private void uploadFile(List<String> paths) {
        mLoadingDialog = new LoadingDialog(this, "正在上传...");
        mLoadingDialog.show();
        RequestUtils.getInstance().uploadFile(getTeacherId(), mPaterId, paths, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "uploadFile===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("statusCode");
                    String statusMsg = jsonObject.getString("statusHint");
                    // Only status 1 refreshes and closes. The server's hint is shown for every
                    // status, including success.
                    if (status == 1) {
                        //通知文件列表刷新
                        DemoApplication.getInstance().setUpdateFileList(true);
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "uploadFile-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Dismissing the dialog here closes it when the request ends, whether it succeeded
                // or failed.
                mLoadingDialog.dismiss();
            }
        });
    }
}
