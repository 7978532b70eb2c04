/*
 * Searches files by name and opens the chosen result. onSearchClick sends the trimmed query
 * through RequestUtils.searchFolder. A response with statusCode 1 refills mList from its "data"
 * array, and showList then builds a fresh FileListAdapter over that list. Tapping a result builds
 * a full URL from DemoApplication.getSystemPath() plus the file's path. Pictures open in
 * ShowImagesDialog, and other files open in FileDisplayActivity.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.FileListAdapter;
import com.calnovo.work.bean.Folder;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.utils.FileHandlerUtils;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SaveImageUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 搜索文件：按文件名（可为名称的一部分）查找，点击结果预览
 */
public class FileSearchActivity extends BaseActivity {

    EditText mEtSearch;
    RecyclerView mRecyclerView;
    TextView mTvNoData;
    FileListAdapter mAdapter;
    /**
     * Results of the latest successful search; cleared and refilled in the callback, then handed
     * to the adapter in showList.
     */
    ArrayList<Folder> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_file_search);
        mEtSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvNoData = findViewById(R.id.no_data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, false));
        // The "no data" text stays hidden until a search has returned, so an empty screen before
        // any search shows no message.
        mTvNoData.setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> onSearchClick());
    }

    /**
     * 搜索
     */
    public void onSearchClick() {
        // Trimming makes whitespace-only input count as empty, which shows the toast and sends no
        // request.
        String name = mEtSearch.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.toShortToast(this, "请输入文件名称");
            return;
        }
        RequestUtils.getInstance().searchFolder(name, 0, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "searchFolder===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only statusCode 1 counts as success; any other code toasts statusHint and
                    // leaves the previous results on screen.
                    int status = jsonObject.getInt("statusCode");
                    if (status == 1) {
                        // Clearing before parsing means a success with null "data" yields an empty
                        // list, and showList then shows the no-data text.
                        mList.clear();
                        if (!jsonObject.isNull("data")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                // Each element is turned back into a string and parsed by fastjson
                                // into a Folder.
                                mList.add(JSON.parseObject(array.getJSONObject(i).toString(), Folder.class));
                            }
                        }
                        showList();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only logged; the list and views stay as
                    // they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "searchFolder-onError===========" + ex.toString());
                // Network and request errors are passed to the shared handler; the displayed list
                // is not touched.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showList() {
        // For example, zero results make the no-data text visible, and three results hide it.
        mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // A new adapter is created on each search instead of updating the old one; the item
        // listener is set on this new adapter each time.
        mAdapter = new FileListAdapter();
        mAdapter.setMyFolder(true);
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemContentListener(new FileListAdapter.onItemContentListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Folder folder = (Folder) object;
                // The full URL is the system path followed by the file's relative path; both
                // preview paths use it.
                String url = DemoApplication.getSystemPath() + folder.getFilePath();
                // The file name alone decides whether the image viewer or the document viewer is
                // used.
                if (FileHandlerUtils.isPic(folder.getFileName())) {//图片查看
                    List<String> imgUrlList = new ArrayList<>();
                    imgUrlList.add(url);
                    ShowImagesDialog dialog = new ShowImagesDialog(FileSearchActivity.this, imgUrlList, true);
                    dialog.show();
                    // The dialog's item click saves the image by fetching the same URL again
                    // through SaveImageUtil.
                    dialog.setViewItemClickListener((pos, flag) -> SaveImageUtil.getBitMapFormInternet(getBaseContext(), url));
                } else {//文档详情
                    FileDisplayActivity.show(FileSearchActivity.this, url, folder.getFileName());
                }
            }
        });
    }
}
