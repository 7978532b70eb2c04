/*
 * Lets a teacher create a print request: enter a copy count, requirements and notes, attach one
 * file picked either from the network file store or from the device, and submit it. Picking a file
 * opens one of two activities for a result. onActivityResult stores the returned path, id and
 * flags in fields, which onPushTypeUpClick, onFileClick and setFileImg then read. A network file
 * path is stored relative and gets the application system path prefixed wherever it is loaded,
 * while a local path is used as it is. A successful submit closes the screen and sets the
 * application's update-file-list flag.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.TypeUp;
import com.calnovo.work.dialog.ChooseFileDialog;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.FileHandlerUtils;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SaveImageUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateTypeUpActivity extends BaseActivity {

    @BindView(R.id.et_type_up_count)
    EditText mEtCount;
    @BindView(R.id.et_type_up_requirement)
    EditText mEtRequirement;
    @BindView(R.id.et_type_up_content)
    EditText mEtContent;
    @BindView(R.id.choose_file_rl)
    RelativeLayout mChooseFileRl;
    @BindView(R.id.file_name)
    TextView mTvChooseFileName;
    @BindView(R.id.file_size)
    TextView mTvChooseFileSize;
    @BindView(R.id.file_img)
    ImageView mImgFile;

    /**
     * Request codes for startActivityForResult. onChooseFileClick uses the literals 1 and 2, which
     * must stay equal to these for onActivityResult to recognise the pick.
     */
    public static final int REQUEST_CODE_INTER = 1;//网络
    public static final int REQUEST_CODE_LOCAL = 2;//本地
    /**
     * Result codes the picker activities must return for their result to be accepted; any other
     * code, such as a cancel, is ignored.
     */
    public static final int RESULT_CODE_INTER = 10;
    public static final int RESULT_CODE_LOCAL = 20;

    /**
     * Extra keys read from the picker's result intent.
     */
    public static final String FILE_PATH = "FILE_PATH";
    public static final String FILE_ID = "FILE_ID";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_SIZE = "FILE_SIZE";

    /**
     * mCurrentFilePath is absolute for a local pick but relative to the system path for a network
     * pick, and mCurrentFileId is set only by a network pick.
     */
    private String mCurrentFilePath, mCurrentFileId;//当前文件地址
    /**
     * Created on the first submit and reused for later ones.
     */
    LoadingDialog mLoadingDailog;

    /**
     * Chooses which value is submitted: the local path when true, the network file id when false.
     */
    boolean isLocal = false;//是否选择的是本地文件
    /**
     * Becomes true only after a pick with a non-empty id or path, and returns to false after a bad
     * pick or a delete; submit is refused while it is false.
     */
    boolean isPush = false;//是否可以提交到服务器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_type_up);
        initView();
    }

    private void initView() {
        getDeviceDensity(this);
        //刚进入先将文件更新标记设为否
        DemoApplication.getInstance().setUpdateFileList(false);
        // The file row stays hidden until a pick succeeds.
        mChooseFileRl.setVisibility(View.GONE);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    /**
     * 选择文件
     */
    @OnClick(R.id.choose_file)
    public void onChooseFileClick() {
        // Each choice starts its picker with the request code that onActivityResult matches.
        ChooseFileDialog dialog = new ChooseFileDialog(this,getWindowManager());
        dialog.setDialogCallback(new ChooseFileDialog.DialogCallback() {
            @Override
            public void onInternet() {
                Intent intent = new Intent(CreateTypeUpActivity.this.getBaseContext(), ChooseMoveFolderActivity.class);
                startActivityForResult(intent, 1);
            }
            @Override
            public void onLocal() {
                Intent intent = new Intent(CreateTypeUpActivity.this.getBaseContext(), UploadFileActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        dialog.show();
    }
    /**
     * 删除
     */
    @OnClick(R.id.delete_file)
    public void onClearClick() {
        // Only the flag and the view change here; the path, id and isLocal keep their old values
        // until the next pick overwrites them.
        mChooseFileRl.setVisibility(View.GONE);
        isPush = false;
    }
    /**
     * 提交
     */
    @OnClick(R.id.btn_push_type_up)
    public void onPushTypeUpClick() {
        // The count is checked before the file, so an empty count is reported first even when no
        // file is chosen.
        if (mEtCount.getText().toString().length() != 0) {
            if (isPush) {
                // Both branches trim the three text fields. The local branch sends the device path
                // and the network branch sends the file id, and the same flag goes both to TypeUp
                // and to the request.
                if (isLocal) {
                    createTypeUp(new TypeUp(getTeacherId(), mEtCount.getText().toString().trim(),
                            mEtRequirement.getText().toString().trim(), mEtContent.getText().toString().trim(),
                            mCurrentFilePath, true),true);
                } else {
                    createTypeUp(new TypeUp(getTeacherId(), mEtCount.getText().toString().trim(),
                            mEtRequirement.getText().toString().trim(), mEtContent.getText().toString().trim(),
                            mCurrentFileId, false),false);
                }
            } else {
                ToastUtil.toShortToast(this, "请选择要打印的文件");
            }
        } else {
            ToastUtil.toShortToast(this, "打印数量不能为空");
        }
    }

    @OnClick({R.id.file_name,R.id.file_size})
    public void onFileClick(){
        // Extensions match only in all lower or all upper case, so a name such as "a.Jpg" falls
        // through to the file viewer below.
        if(mCurrentFilePath.endsWith("jpg")||mCurrentFilePath.endsWith("jpeg")||mCurrentFilePath.endsWith("png")
                ||mCurrentFilePath.endsWith("JPG")||mCurrentFilePath.endsWith("JPEG")||mCurrentFilePath.endsWith("PNG")){
            // The list is reused across clicks and cleared each time, so the dialog gets exactly
            // the current image.
            if(imgUrlList==null){
                imgUrlList = new ArrayList<>();
            }else{
                imgUrlList.clear();
            }
            // A path under this device storage prefix is shown directly with no save action. Any
            // other path is treated as a network file: it is prefixed with the system path and
            // shown with a save action.
            if(mCurrentFilePath.startsWith("/storage/emulated/0")){
                imgUrlList.add(mCurrentFilePath);
                ShowImagesDialog dialog = new ShowImagesDialog(this,imgUrlList,false);
                dialog.show();
            }else {
                imgUrlList.add(DemoApplication.getSystemPath()+mCurrentFilePath);
                ShowImagesDialog dialog = new ShowImagesDialog(this,imgUrlList,true);
                dialog.show();
                // Tapping an image saves the picture fetched from the same full URL that the
                // dialog displays.
                dialog.setViewItemClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object object) {
                        SaveImageUtil.getBitMapFormInternet(CreateTypeUpActivity.this.getBaseContext(),DemoApplication.getSystemPath()+mCurrentFilePath);
                    }
                });
            }
        }else {
            // Non-picture files open in FileDisplayActivity with the system path prefixed and the
            // displayed file name passed along.
            FileDisplayActivity.show(this,DemoApplication.getSystemPath()+mCurrentFilePath,mTvChooseFileName.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match. A cancelled pick matches neither
        // pair and leaves the current selection untouched.
        if (requestCode == REQUEST_CODE_INTER && resultCode == RESULT_CODE_INTER) {
            //云端文件
            if (data.getStringExtra(FILE_ID).length() > 0) {
                isPush = true;
                mTvChooseFileName.setText(data.getStringExtra(FILE_NAME));
                mTvChooseFileSize.setText(data.getStringExtra(FILE_SIZE));
                // The stored path is kept raw, as onFileClick and setFileImg add the system path
                // themselves.
                mCurrentFilePath = data.getStringExtra(FILE_PATH);
                mCurrentFileId = data.getStringExtra(FILE_ID);
                mChooseFileRl.setVisibility(View.VISIBLE);
                isLocal = false;
                // false makes a picture preview load from the system path plus this relative path.
                setFileImg(data.getStringExtra(FILE_PATH),mImgFile,false);
            } else {
                isPush = false;
                ToastUtil.toShortToast(this, "数据异常，请重新选择文件。");
            }
        } else if (requestCode == REQUEST_CODE_LOCAL && resultCode == RESULT_CODE_LOCAL) {
            //本地文件
            if (data.getStringExtra(FILE_PATH).length() > 0) {
                isPush = true;
                mTvChooseFileName.setText(data.getStringExtra(FILE_NAME));
                mTvChooseFileSize.setText(data.getStringExtra(FILE_SIZE));
                mCurrentFilePath = data.getStringExtra(FILE_PATH);
                mChooseFileRl.setVisibility(View.VISIBLE);
                setFileImg(data.getStringExtra(FILE_PATH),mImgFile,true);
                isLocal = true;
            } else {
                isPush = false;
                ToastUtil.toShortToast(this, "数据异常，请重新选择文件。");
            }
        }
    }
    /**
     * Holds the single image path handed to ShowImagesDialog; it is null until the first picture
     * click.
     */
    List<String> imgUrlList;
    /**
     * 设置文件图标
     * @param fileName
     * @param img
     */
    public void setFileImg(String fileName,ImageView img,boolean isLocal){
        // The checks run in order and the first match wins, so a name accepted by two checks gets
        // the earlier icon. Only pictures load the file itself, from fileName when isLocal is true
        // and from the system path plus fileName otherwise. Every other type loads a fixed
        // drawable, and all cases use the same placeholder while loading and on error.
        if(FileHandlerUtils.isWord(fileName)){
            Glide.with(this).load(R.drawable.ic_file_word).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isExcel(fileName)){
            Glide.with(this).load(R.drawable.ic_file_excel).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isPPT(fileName)){
            Glide.with(this).load(R.drawable.ic_file_ppt).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isPdf(fileName)){
            Glide.with(this).load(R.drawable.ic_file_pdf).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isTxt(fileName)){
            Glide.with(this).load(R.drawable.ic_file_txt).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isPic(fileName)){
            Glide.with(this).load(isLocal ? fileName : DemoApplication.getSystemPath()+fileName).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isZip(fileName)){
            Glide.with(this).load(R.drawable.ic_file_zip).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else if(FileHandlerUtils.isVideo(fileName)){
            Glide.with(this).load(R.drawable.ic_file_video).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }else {
            Glide.with(this).load(R.drawable.ic_file).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).
                    error(R.drawable.img_placeholder)).into(img);
        }
    }

    /**
     * 创建教师打印请求
     */
    public void createTypeUp(TypeUp typeUp,boolean isLocal) {
        // The dialog is shown before the request starts and dismissed in onFinished, which xUtils
        // calls after success, error or cancel alike.
        if (mLoadingDailog == null) {
            mLoadingDailog = new LoadingDialog(this, "正在提交...");
        }
        mLoadingDailog.show();
        RequestUtils.getInstance().createTypeUp(typeUp, isLocal,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createTypeUp===" + result.toString());

                try {
                    // A reply such as {"statusCode":1,"statusHint":"ok"} closes the screen and
                    // raises the refresh flag, while any other code keeps the screen open; in both
                    // cases the hint is shown as a toast. If either key is missing, a
                    // JSONException skips the toast and only the stack trace is printed.
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1){
                        //跳转页面
                        finish();
                        //通知打印列表更新
                        DemoApplication.getInstance().setUpdateFileList(true);
                    }
                    ToastUtil.toShortToast(CreateTypeUpActivity.this.getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleException(ex);
                Log.d(TAG, "createTypeUp-onError===========" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createTypeUp-onFinished===========");
                // Dismissal sits here rather than in onSuccess or onError, so it also covers a
                // cancelled request.
                mLoadingDailog.dismiss();
            }
        });
    }


}
