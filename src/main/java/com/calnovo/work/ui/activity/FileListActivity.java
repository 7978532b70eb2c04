/*
 * Shows one level of a server-side file tree for a parent folder id, and lets the user open,
 * create, upload, rename, delete, move and share entries. initView reads the launch extras to
 * choose the mode and which buttons appear, then getFileList fetches the folder and installs a new
 * FileListAdapter, attaching the click and swipe listeners when the list has entries. Opening a
 * folder starts another instance of this screen with the child id, so navigation is a stack of
 * activities. Create, rename and delete set an application-wide update flag that onRestart reads
 * to reload. The application-wide isMyFolder flag, set here and read by every instance, also
 * governs the swipe permissions.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.FileListAdapter;
import com.calnovo.work.bean.Folder;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.dialog.CreateFolderDialog;
import com.calnovo.work.dialog.DeleteDialog;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SaveImageUtil;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 文件列表
 */
public class FileListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.create_folder)
    ImageView mImgCreateFile;
    @BindView(R.id.upload_file)
    ImageView mImgUploadFile;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.title)
    TextView mTiltle;

    /**
     * Entries parsed from the latest successful fetch; item clicks use it by adapter position to
     * get the child folder id and name.
     */
    ArrayList<Folder> mList;
    /**
     * Replaced by a new adapter on every successful fetch, so any listener must be attached again
     * after each getFileList.
     */
    FileListAdapter mAdapter;

    /**
     * Parent folder id being shown; it is updated only when a fetch returns statusCode 1, and it
     * is the parent for creates, uploads and refreshes.
     */
    private int mCurrentPaterId;
    /**
     * Title of the last requested folder, reused when reloading after a restart, a retry, a create
     * or a delete.
     */
    String mCurrentTitle;
    /**
     * File chosen for sharing, kept here because the teacher list comes back later through
     * onActivityResult.
     */
    int mShareFileId;
    /**
     * Both dialogs are rebuilt on each getFileList call; the swipe handlers only set a callback
     * and a title on them before showing.
     */
    DeleteDialog deleteDialog;
    CreateFolderDialog mReNameDialog;
    LoadingDialog mLoadingDialog;
    /**
     * Passed to the adapter's setScroll. initView sets it true exactly when the upload and create
     * buttons are shown.
     */
    boolean isScroll=false;


    /**
     * Comma-joined teacher names and ids from the last share selection; only mIds is sent to the
     * server.
     */
    String mNames,mIds;

    /**
     * Compared with Folder.getFileType(): 1 means the entry is a folder, and any other value is
     * treated as a file.
     */
    public static final int IS_FOLDER =1;//是文件夹
    /**
     * Parent id of the user's own folder. Leaving a screen with this id clears the global
     * isMyFolder flag, and moves from a personal folder start from this id.
     */
    public static final int FILE_ID_MYSELF =2;//我的文件
    /**
     * Compared with Folder.getFileUse(); together with a use of 3, it marks an opened child folder
     * as personal.
     */
    public static final int FILE_USE_SHARE =4;//共享
    /**
     * A personal-mode screen with this parent id hides upload and create and disables scrolling.
     */
    public static final int FILE_ID_SHARE =5;//共享文件

    /**
     * Intent extra keys shared with the child screens this activity starts.
     */
    public static final String FILE_ID="FILE_ID";
    public static final String TITLE="TITLE";
    public static final String PATER_ID="PATER_ID";
    public static final String IS_MYSELF="IS_MYSELF";

    /**
     * Read from the IS_MYSELF extra, which defaults to false; it picks the permission rules in
     * initView and the adapter's setMyFolder value.
     */
    boolean isMyself;//是否是我的文件夹

    /**
     * Reused list holding one image URL at a time for the image viewer dialog.
     */
    List<String> imgUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_file_list);
        initView();
        getDeviceDensity(this);
    }

    private void initView() {
        // Clears the refresh flag so that a new screen starts without a pending reload; actions
        // later in this class set it to true again.
        DemoApplication.getInstance().setUpdateFileList(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration divider = new  SpacesItemDecoration(2,false);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A missing PATER_ID extra gives 0, which initView treats as the root and loads under the
        // default title.
        isMyself=getIntent().getBooleanExtra(IS_MYSELF,false);
        mCurrentPaterId = getIntent().getIntExtra(PATER_ID, 0);
        // Outside personal folders, upload and create depend on the stored teacher permission
        // flags. A value of 1 for either PlanChairman or BigDirector enables them.
        if (!isMyself) {//不是我的文件夹
            if(SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION",
                    "PlanChairman") == 1 || SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION",
                    "BigDirector") == 1){
                isScroll = true;
                mImgUploadFile.setVisibility(View.VISIBLE);
                mImgCreateFile.setVisibility(View.VISIBLE);
            }else{
                isScroll = false;
                mImgUploadFile.setVisibility(View.GONE);
                mImgCreateFile.setVisibility(View.GONE);
            }

            // The root has no title extra, so its title comes from resources. Only non-root
            // screens in this mode are added to the application's mActivitys list.
            if(mCurrentPaterId==0){
                getFileList(mCurrentPaterId, getResources().getString(R.string.file_list_title));
            }else {
                getFileList(mCurrentPaterId, getIntent().getStringExtra(TITLE));
                DemoApplication.getInstance().mActivitys.add(this);
            }

        } else if (isMyself){
            DemoApplication.getInstance().isMyFolder = true;
            if(FILE_ID_SHARE==mCurrentPaterId){//共享文件夹
                mImgUploadFile.setVisibility(View.GONE);
                mImgCreateFile.setVisibility(View.GONE);
                isScroll = false;
            }else {
                mImgUploadFile.setVisibility(View.VISIBLE);
                mImgCreateFile.setVisibility(View.VISIBLE);
                isScroll = true;
            }
            getFileList(mCurrentPaterId, getIntent().getStringExtra(TITLE));
        }

        // Created after getFileList starts, which is fine because it is only used in click
        // handlers that run after a fetch returns.
        imgUrlList = new ArrayList<>();
    }

    /**
     * 重启时按需刷新列表
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // The flag stays set after this reload, so later restarts of this or other list screens
        // also reload until some screen runs initView again.
        if (DemoApplication.getInstance().isUpdateFileList()) {
            getFileList(mCurrentPaterId, mCurrentTitle);
        }
    }

    /**
     * 搜索
     */
    @OnClick(R.id.file_list_search_iv)
    public void onSearchClick() {
        Intent it = new Intent(this, FileSearchActivity.class);
        startActivity(it);
    }

    /**
     * 页面加载失败
     */
    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        // Retry reloads the same folder and title; the retry text is shown only when a fetch ended
        // with the list hidden.
        getFileList(mCurrentPaterId, mCurrentTitle);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        // The shared personal-folder flag is cleared only when leaving the user's own top folder,
        // so deeper personal screens keep it set for their parents.
        if(FILE_ID_MYSELF == mCurrentPaterId){
            DemoApplication.getInstance().isMyFolder = false;
        }
        finish();
    }

    /**
     * 创建文件夹
     */
    @OnClick(R.id.create_folder)
    public void onCreateClick() {
        CreateFolderDialog renameDialog=new CreateFolderDialog(this,getWindowManager(),"新建","新建文件夹");
        renameDialog.setDialogCallback(new CreateFolderDialog.DialogCallback() {
            @Override
            public void onCreateFolder(String name) {
                // Marks the list as stale so that parent screens reload when they restart; this
                // screen itself reloads in createFolder's success path.
                createFolder(name);
                DemoApplication.getInstance().setUpdateFileList(true);
            }
        });
        renameDialog.show();
    }

    /**
     * 上传文件
     */
    @OnClick(R.id.upload_file)
    public void onUploadClick() {
        Intent it = new Intent(this, UploadFileActivity.class);
        // The upload screen receives the current folder as its parent; on return, this screen
        // reloads only if the refresh flag is set.
        it.putExtra(PATER_ID, mCurrentPaterId);
        startActivity(it);
    }


    /**
     * 请求文件列表
     */
    public void getFileList(final int id, String title) {

        // The title is applied at once, even before the request succeeds, and it is remembered for
        // later reloads.
        mCurrentTitle = title;
        mTiltle.setText(title);

        // The old list is emptied and replaced by a new one, so parsed entries never mix with
        // those of an earlier fetch.
        if (mList != null)
            mList.clear();
        mList = new ArrayList<>();
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        // While a request is in flight, the loading view replaces both the list and the retry
        // text; onFinished undoes this.
        mLoadingLL.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);

        deleteDialog = new DeleteDialog(this, getWindowManager(), "删除");//删除弹框
        mReNameDialog = new CreateFolderDialog(this, getWindowManager(), "保存", "");//重命名弹框

        RequestUtils
                .getInstance()
                .getFileList(getTeacherId(), id, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "getFileList===========" + result.toString());
                        JSONObject jsonObject;
                        JSONArray transArray;
                        try {
                            jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("statusCode");
                            String statusMsg = jsonObject.getString("statusHint");

                            // Only statusCode 1 counts as success. Any other code shows statusHint
                            // as a toast and leaves the list hidden, so onFinished then shows the
                            // retry text.
                            if (status == 1) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The requested id becomes the current parent only now, so a
                                // failed fetch keeps the previous folder as the target of later
                                // actions.
                                mCurrentPaterId = id;
                                // A null "data" or an empty array installs an empty adapter so
                                // the list shows as empty.
                                if (!jsonObject.isNull("data")) {
                                    transArray = jsonObject.getJSONArray("data");
                                    if (transArray.length() > 0) {
                                        // Each element is converted back to a string and parsed by
                                        // fastjson into a Folder, in server order.
                                        for (int i = 0; i < transArray.length(); i++) {
                                            Folder folder = JSON.parseObject(transArray.getJSONObject(i)
                                                    .toString(), Folder.class);
                                            mList.add(folder);
                                        }
                                        mAdapter = new FileListAdapter();
                                        mAdapter.addDatas(mList);
                                        // The scroll setting and the click and swipe listeners are
                                        // applied only in this non-empty branch.
                                        mAdapter.setScroll(isScroll);
                                        if(isMyself){
                                            mAdapter.setMyFolder(true);
                                        }else{
                                            mAdapter.setMyFolder(false);
                                        }
                                        mRecyclerView.setAdapter(mAdapter);

                                        setItemClick();
                                        setItemScrollItemClick();
                                    } else {
                                        // An empty array still installs an adapter so that any
                                        // earlier rows disappear; it gets no listeners and no
                                        // setMyFolder call.
                                        mAdapter = new FileListAdapter();
                                        mAdapter.addDatas(mList);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                } else {
                                    mAdapter = new FileListAdapter();
                                    if(isMyself){
                                        mAdapter.setMyFolder(true);
                                    }else{
                                        mAdapter.setMyFolder(false);
                                    }
                                    mAdapter.addDatas(mList);
                                    mRecyclerView.setAdapter(mAdapter);
                                }

                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusMsg);
                            }
                        } catch (JSONException e) {
                            // A parse error after the list was made visible leaves it visible and
                            // possibly partly filled; an error before that point leads to the
                            // retry text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "getFileList-onError===========" + ex.toString());
                        // Failure handling is left to the base class; the recycler stays hidden,
                        // so onFinished shows the retry text.
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "getFileList-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "getFileList-onFinished===========");
                        mLoadingLL.setVisibility(View.GONE);
                        // Visibility is the only success marker here. For example, statusCode 0
                        // leaves the recycler GONE, so the retry text appears, while statusCode 1
                        // with empty data shows an empty list.
                        if(mRecyclerView.getVisibility() != View.VISIBLE){
                            loading_fail.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 点击文件／夹响应
     */
    public void setItemClick() {
        // Folders open a child list, images open the image viewer and any other file opens the
        // document viewer, all from a URL built as the system path plus the file path.
        mAdapter.setOnItemContentListener(new FileListAdapter.onItemContentListener() {
            @Override
            public void onItemClick(int position, Object object) {
                final Folder folder = (Folder) object;
                if (folder.getFileType() == IS_FOLDER) {//文件夹
                    Intent it = new Intent(FileListActivity.this, FileListActivity.class);
                    // The child id and name are read from mList by position, which assumes the
                    // adapter lists the same entries in the same order.
                    it.putExtra(PATER_ID, mList.get(position).getFileId());
                    it.putExtra(TITLE, mList.get(position).getFileName());
                    // A child is opened in personal mode only for a file use of 3 or
                    // FILE_USE_SHARE; otherwise the extra is missing and it defaults to false.
                    if (folder.getFileUse() == 3 || folder.getFileUse() == FILE_USE_SHARE) {//我的文件夹或者共享文件夹
                        it.putExtra(IS_MYSELF, true);
                    }
                    startActivity(it);
                } else {//文件
                    // The suffix check is case-sensitive on prefixes. For example, "jpg", "jpeg",
                    // "JPG" and "png" go to the image viewer, while "gif" or "Png" go to the
                    // document viewer.
                    if (folder.getSuffix().startsWith("jp") || folder.getSuffix().startsWith("png") ||
                            folder.getSuffix().startsWith("J") || folder.getSuffix().startsWith("PNG")) {//图片查看列表
                        // The viewer always gets a list with just this one image.
                        imgUrlList.clear();
                        imgUrlList.add(DemoApplication.getSystemPath()+folder.getFilePath());
                        ShowImagesDialog dialog = new ShowImagesDialog(FileListActivity.this, imgUrlList, true);
                        dialog.show();
                        dialog.setViewItemClickListener(new ViewItemClickListener() {
                            @Override
                            public void click(int position, Object flag) {
                                // The viewer's click callback downloads the same image URL through
                                // SaveImageUtil; the clicked position is not used.
                                SaveImageUtil.getBitMapFormInternet(getBaseContext(),
                                        DemoApplication.getSystemPath()+folder.getFilePath());
                            }
                        });
                    } else {//文档详情
                        FileDisplayActivity.show(FileListActivity.this,
                                DemoApplication.getSystemPath() + folder.getFilePath(), folder.getFileName());
                    }
                }
            }
        });
    }

    /**
     * 根据侧滑响应事件
     */
    public void setItemScrollItemClick() {
        // Swipe actions: delete and rename check permissions first, while move and share run for
        // any user who can swipe.
        mAdapter.setOnDelListener(new FileListAdapter.onSwipeListener() {
            @Override
            public void onDelete(final int pos, Object object) {

                Log.d("TEST", "pos:" + pos);
                // Delete is allowed to BigDirector or PlanChairman holders, or anywhere inside
                // personal folders through the shared isMyFolder flag.
                if(SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION",
                        "BigDirector") == 1 || SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION",
                        "PlanChairman") == 1 || DemoApplication.getInstance().isMyFolder){//大主任 教研组长
                    final Folder folder = (Folder) object;
                    if (folder.getFileType() == IS_FOLDER) {
                        // The confirmation text warns that deleting a folder also removes its
                        // contents; files get a plain confirmation.
                        deleteDialog.setTitle("确定\n(将删除该文件夹中所有文件)");
                    } else {
                        deleteDialog.setTitle("确定删除");
                    }

                    deleteDialog.setDialogCallback(new DeleteDialog.DeleteDialogCallback() {
                        @Override
                        public void delete() {
                            // The id is sent as a string. The position is passed on, but
                            // deleteFolder reloads the whole list instead of using it.
                            deleteFolder("" + folder.getFileId(), pos);
                        }
                    });
                    deleteDialog.show();
                }else{
                    ToastUtil.toShortToast(getBaseContext(), "无删除权限");
                }
            }

            @Override
            public void onReName(final int pos, Object object) {
                // Rename is narrower than delete: PlanChairman alone does not grant it, only
                // BigDirector or the personal-folder flag.
                if(SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION",
                        "BigDirector") == 1 || DemoApplication.getInstance().isMyFolder){//大主任
                    final Folder folder = (Folder) object;
                    mReNameDialog.setDialogCallback(new CreateFolderDialog.DialogCallback() {
                        @Override
                        public void onCreateFolder(String name) {
                            if (folder.getFileType() == IS_FOLDER) {
                                renameFolder("" + folder.getFileId(), name, pos);
                            } else {
                                // Files are renamed without their extension and the original
                                // suffix is added back. For example, typing "notes" for a file
                                // with suffix "docx" sends "notes.docx".
                                renameFolder("" + folder.getFileId(), name + "." + folder.getSuffix(), pos);
                            }
                            DemoApplication.getInstance().setUpdateFileList(true);
                        }
                    });

                    if (folder.getFileType() == IS_FOLDER) {//文件夹重命名
                        mReNameDialog.setDefaultStr(folder.getFileName());
                        mReNameDialog.setTitleStr("编辑文件夹名称");
                    } else {//文件重命名
                        // The default text is the name minus its last dot-separated part. For
                        // example, "report.v2.docx" splits into [report, v2, docx], and the loop
                        // joins the first two as "report.v2". A name with no dot gives an empty
                        // default.
                        String[] t = folder.getFileName().split("\\.");
                        String s = "";
                        for (int i = 0; i < t.length - 1; i++) {
                            s += i == t.length - 2 ? t[i] : t[i] + ".";
                        }

                        mReNameDialog.setDefaultStr(s);
                        mReNameDialog.setTitleStr("编辑文件名称");
                    }

                    mReNameDialog.show();
                }else{
                    ToastUtil.toShortToast(getBaseContext(), "无重命名权限");
                }
            }

            @Override
            public void onMove(int pos, Object o) {
                Folder folder = (Folder) o;
                Intent it = new Intent(FileListActivity.this, ChooseMoveFolderActivity.class);
                // The move target screen gets the file's id; in personal mode it also starts from
                // the user's own folder instead of its own default.
                it.putExtra(FILE_ID, folder.getFileId());
                if(DemoApplication.getInstance().isMyFolder){//我的文件从“我的文件”目录开始选择
                    it.putExtra(PATER_ID, FILE_ID_MYSELF);
                }
                startActivity(it);
            }

            @Override
            public void onShare(int pos, Object o) {
                Folder folder = (Folder) o;
                mShareFileId = folder.getFileId();
                Intent it = new Intent(FileListActivity.this, SelectTeacherActivity.class);
                // Request code 11 ties the teacher picker's result to the share branch in
                // onActivityResult.
                startActivityForResult(it, 11);//选择教师
            }
        });
    }

    /**
     * 创建文件夹
     */
    private void createFolder(String folderName) {

        // Each action makes a new loading dialog and stores it in the shared field, so its
        // callbacks dismiss whichever dialog was created last.
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();

        RequestUtils
                .getInstance()
                .createFolder(getTeacherId(), mCurrentPaterId, folderName, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "createFolder===========" + result.toString());
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("statusCode");
                            String statusMsg = jsonObject.getString("statusHint");

                            if (status == 1) {
                                // On success the whole folder is fetched again to show the new
                                // entry; the server's statusHint is shown whether or not it
                                // succeeded.
                                getFileList(mCurrentPaterId, mCurrentTitle);
                            }

                            ToastUtil.toShortToast(getBaseContext(), statusMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createFolder-onError===========" + ex.toString());
                        handleException(ex);
                        // onError dismisses the dialog, and onFinished dismisses it again after
                        // it.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createFolder-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "createFolder-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 文件夹重命名
     */
    private void renameFolder(String folderId, final String newName, final int itemPos) {

        mLoadingDialog = new LoadingDialog(this, "正在保存...");
        mLoadingDialog.show();

        RequestUtils
                .getInstance()
                .renameFolder(folderId, newName, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "renameFolder===========" + result.toString());
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("statusCode");
                            String statusMsg = jsonObject.getString("statusHint");

                            if (status == 1) {
                                // Success updates only the local item at the swiped position
                                // instead of fetching again, so the row shows the exact name that
                                // was sent, extension included.
                                mAdapter.getDatas().get(itemPos).setFileName(newName);
                                mAdapter.notifyDataSetChanged();
                            }

                            ToastUtil.toShortToast(getBaseContext(), statusMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "renameFolder-onError===========" + ex.toString());
                        handleException(ex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "renameFolder-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "renameFolder-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 删除文件夹
     */
    private void deleteFolder(String folderId, final int itemPos) {

        mLoadingDialog = new LoadingDialog(this, "正在保存...");
        mLoadingDialog.show();

        RequestUtils
                .getInstance()
                .deleteFolder(getTeacherId(), folderId, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "deleteFolder===========" + result.toString());
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("statusCode");
                            String statusMsg = jsonObject.getString("statusHint");

                            if (status == 1) {
                                // Deletion reloads the folder from the server and flags parent
                                // screens, since a removed folder can change what they list.
                                getFileList(mCurrentPaterId, mCurrentTitle);
                                DemoApplication.getInstance().setUpdateFileList(true);
                            }

                            ToastUtil.toShortToast(getBaseContext(), statusMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "deleteFolder-onError===========" + ex.toString());
                        handleException(ex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "deleteFolder-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "deleteFolder-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 分享
     */
    private void shareFolder(int fileId, String friendIds) {

        mLoadingDialog = new LoadingDialog(this, "正在保存...");
        mLoadingDialog.show();

        RequestUtils
                .getInstance()
                .shareFolder(fileId, friendIds, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "shareFolder===========" + result.toString());
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            // The status code is read, so a missing field still throws and skips
                            // the toast, but the hint is shown for success and failure alike.
                            jsonObject.getInt("statusCode");
                            String statusMsg = jsonObject.getString("statusHint");
                            ToastUtil.toShortToast(getBaseContext(), statusMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "shareFolder-onError===========" + ex.toString());
                        handleException(ex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "shareFolder-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "shareFolder-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11://分享选择教师返回
                // Only result code 10 from the teacher picker triggers a share; other codes and an
                // empty or missing selection do nothing.
                if (resultCode == 10) {
                    ArrayList<UserMember> selectFriends = data.getParcelableArrayListExtra("SELECT_TEACHER");
                    if (selectFriends != null && selectFriends.size() != 0) {
                        mNames = "";
                        mIds = "";
                        // Builds comma-joined lists with no trailing comma. For example, ids 7 and
                        // 9 give "7,9", and a single id 7 gives "7".
                        for (int i = 0; i < selectFriends.size(); i++) {
                            if (i < selectFriends.size() - 1) {
                                mNames += selectFriends.get(i).getTeacherName() + ",";
                                mIds += selectFriends.get(i).getTeacherId() + ",";
                            } else if (i == selectFriends.size() - 1) {
                                mNames += selectFriends.get(i).getTeacherName();
                                mIds += selectFriends.get(i).getTeacherId();
                            }
                        }
                        // Shares the file stored when the swipe happened with every selected
                        // teacher id.
                        shareFolder(mShareFileId, mIds);
                    }
                }
                break;
        }
    }
}
