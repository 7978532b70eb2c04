/*
 * Lets a teacher create a new on-duty record or edit an existing one, made of per-class score
 * entries, a text body and up to three pictures. The launching Intent picks the mode. In edit mode
 * the record arrives as JSON: its scores fill mList, its text fills the editor, and its stored
 * pictures are inflated into mLLOldPic, each with its own server-side delete button. New pictures
 * come back from PictureSelector through onActivityResult, and classes come back from
 * ChooseClassActivity. Send validates the form, then posts a create or an update request; a status
 * of 1 sets OndutyAndRecordActivity.isRefresh and closes the screen.
 */
package com.calnovo.work.ui.activity.onduty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.adapter.OndutyScoreAdapter;
import com.calnovo.work.bean.OndutyRecord;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseClassActivity;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

public class CreateOndutyRecordActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pic_recycler)
    RecyclerView mRecyclerViewPic;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.ll_old_pic)
    LinearLayout mLLOldPic;
    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    /**
     * Score entries for the chosen classes, handed to OndutyScoreAdapter through setDatas; each
     * change here is followed by notifyDataSetChanged, and the list is serialized with fastjson as
     * the scoreList request parameter on send.
     */
    ArrayList<OndutyRecord.ScoreListBean> mList;
    OndutyScoreAdapter mAdapter;
    GridImageAdapter mGridImageAdapter;
    /**
     * Pictures picked in this session; each gallery result replaces it, and it is passed back to
     * PictureSelector as the preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound for newly picked pictures. In edit mode it is 3 minus the number of stored
     * pictures, e.g. two stored pictures leave a limit of 1.
     */
    private int maxSelectNum = 3;
    /**
     * Compressed file paths sent with the request; it stays null until pictures are picked or
     * deleted, so a send with no new pictures passes null.
     */
    private List<String> mCurrentFileList = null;

    LoadingDialog mLoadingDialog;

    public static final String IS_NEW_CREATE_ONDUTY = "IS_NEW_CREATE_ONDUTY";
    public static final String ONDUTY_JSON_DATA = "ONDUTY_JSON_DATA";
    public static final String SCORE_TYPE = "SCORE_TYPE";
    public static final String SCORE = "SCORE";

    /**
     * Server id of the edited record; set only in edit mode and used by both the update and the
     * picture-delete requests.
     */
    private int mCurrentRecordId;
    private boolean isNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_onduty_record);
        initView();
    }

    /**
     * Sets up the picture grid, then branches on the IS_NEW_CREATE_ONDUTY extra, which defaults to
     * true, so a launch without it creates a new record.
     */
    private void initView() {
        mList = new ArrayList<>();
        // 设置图片列表的滑动方向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPic.setLayoutManager(manager);
        mGridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mGridImageAdapter.setList(selectList);

        mRecyclerViewPic.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview only when something has been picked.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreateOndutyRecordActivity.this)
                            .externalPicturePreview(position, selectList);
                }
            }

            // After a deletion in the grid, rebuilds the upload paths from the list the adapter
            // reports, reusing the same list object.
            @Override
            public void onDelItemClick(List<LocalMedia> list) {
                if (mCurrentFileList == null) {
                    mCurrentFileList = new ArrayList<>();
                } else {
                    mCurrentFileList.clear();
                }
                for (LocalMedia media : list) {
                    mCurrentFileList.add(media.getCompressPath());
                }
            }
        });
        isNew = getIntent().getBooleanExtra(IS_NEW_CREATE_ONDUTY, true);
        if (isNew) {
            // A new record has no stored pictures, so the full allowance applies.
            mGridImageAdapter.setSelectMax(maxSelectNum);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mTvTitle.setText("编辑值日记录");
            if ((getIntent().getStringExtra(ONDUTY_JSON_DATA)) != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // fastjson maps the extra onto OndutyRecord; addAll expects its score list to be
                // present.
                OndutyRecord ondutyRecord = JSONObject.parseObject(getIntent().getStringExtra(ONDUTY_JSON_DATA), OndutyRecord.class);
                mList.addAll(ondutyRecord.getScoreList());
                setClassAdapter();
                mEtContent.setText(ondutyRecord.getContent());
                mCurrentRecordId = ondutyRecord.getRecordId();
                if (ondutyRecord.getPicList() != null && ondutyRecord.getPicList().length() > 0) {
                    // Stored pictures are a comma-separated list of relative paths, each prefixed
                    // with the system path when loaded; e.g. "a.jpg,b.jpg" gives two tiles.
                    String[] picPaths = ondutyRecord.getPicList().split(",");
                    for (int i = 0; i < picPaths.length; i++) {
                        final View itemView = LayoutInflater.from(this).inflate(R.layout.gv_filter_image, null);
                        ImageView mImageView = itemView.findViewById(R.id.fiv);
                        LinearLayout mDeleteLayout = itemView.findViewById(R.id.ll_del);
                        // 通过Glide加载图片
                        Glide.with(this)
                                .load(DemoApplication.getSystemPath() + picPaths[i])
                                .apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mImageView);
                        // Captured per iteration, so each delete button acts on its own path and
                        // tile.
                        final String picPath = picPaths[i];
                        mDeleteLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(picPath, itemView);

                            }
                        });
                        mLLOldPic.addView(itemView);
                    }
                }
                // Stored and new pictures share a cap of three: with three or more stored, the
                // picker grid is hidden; otherwise it allows the remainder.
                if(mLLOldPic.getChildCount() >= 3){
                    mRecyclerViewPic.setVisibility(View.GONE);
                }else{
                    maxSelectNum = 3 - mLLOldPic.getChildCount();
                    if (mGridImageAdapter != null) {
                        mGridImageAdapter.setSelectMax(maxSelectNum);
                    }
                    mRecyclerViewPic.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the gallery for multi-select images with compression, preselecting selectList and
     * using the current maxSelectNum; the result returns to onActivityResult under request code
     * 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(CreateOndutyRecordActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_my_style)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    /**
     * Asks for confirmation before removing a stored picture. Only the confirm button sends the
     * delete request, and the tile stays on screen until the server reports success.
     */
    public void showDeleteDialog(final String picPath, final View itemView) {
        final HintDailog hintDailog = new HintDailog(this);
        hintDailog.setContent("删除之后无法恢复，确定删除？");
        hintDailog.setNeedOutAnim(false);
        hintDailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDailog.dismiss();
            }
        });

        hintDailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDailog.dismiss();
                deleteOndutyRecordPic(mCurrentRecordId, picPath, itemView);
            }
        });
        hintDailog.show();
    }


    /**
     * Send requires at least one class and non-empty text, then chooses create or update by isNew.
     */
    @OnClick({R.id.back, R.id.btn_send, R.id.rl_choose_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_send:
                if (mList.size() == 0) {
                    ToastUtil.toShortToast(this, "请选择班级");
                    return;
                }
                // Only empty text is rejected; whitespace-only content passes.
                if (mEtContent.getText().toString().length() <= 0) {
                    ToastUtil.toShortToast(this, "请填写值日记录");
                    return;
                }
                if (isNew) {
                    // mList is serialized to a JSON array string for the request.
                    createOnDutyRecord(mEtContent.getText().toString(), JSON.toJSON(mList).toString(), mCurrentFileList);
                } else {
                    updateOnDutyRecord(mCurrentRecordId, mEtContent.getText().toString(), JSON.toJSON(mList).toString(), mCurrentFileList);
                }
                break;
            case R.id.rl_choose_class:
                // Asks ChooseClassActivity for a single class with a score; its reply comes back
                // as result code 1012 for request 1011.
                Intent intent = new Intent(this, ChooseClassActivity.class);
                intent.putExtra("IS_SINGLE_CHOOSE", true);
                intent.putExtra("IS_CHOOSE_SCORE", true);
                startActivityForResult(intent, 1011);
                break;
            default:
                break;
        }
    }

    /**
     * Handles two results. A chosen class (request 1011, result 1012) is appended as a score
     * entry, with -1 for any missing int extra. A gallery pick (request 188, RESULT_OK) replaces
     * the picture selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1011 && resultCode == 1012) {
            mList.add(new OndutyRecord.ScoreListBean(data.getIntExtra("CLASS_NUM", -1), data.getIntExtra(SCORE_TYPE, -1), data.getIntExtra(SCORE, -1), data.getStringExtra("CLASS_NAME")));
            setClassAdapter();
        } else if (resultCode == RESULT_OK && requestCode == 188) {// 图片选择结果回调
            // The new selection replaces the old one instead of extending it, because the old one
            // was passed to the picker as its preselection.
            selectList = PictureSelector.obtainMultipleResult(data);

            // Upload paths are taken from the compressed copies of the pictures.
            if (mCurrentFileList == null) {
                mCurrentFileList = new ArrayList<>();
            } else {
                mCurrentFileList.clear();
            }
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getCompressPath());
                mCurrentFileList.add(media.getCompressPath());
            }
            mGridImageAdapter.setList(selectList);
            mGridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the score adapter on the first call and only refreshes it after that. The adapter's
     * click callback removes the entry at that position from mList, so a tap deletes that class's
     * score.
     */
    private void setClassAdapter() {
        if (mAdapter == null) {
            mAdapter = new OndutyScoreAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object data) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts a new record for the current teacher. The loading dialog is shown before the request
     * and dismissed in onFinished as well as on error.
     */
    private void createOnDutyRecord(String content, String scoreList, List<String> files) {
        Log.d("CREATEONDUTY", "===========================" + scoreList);
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createOnDutyRecord(getTeacherId(), content, scoreList, files, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createOnDutyRecord===========" + result.toString());
                org.json.JSONObject json = null;
                try {
                    json = new org.json.JSONObject(result);
                    int status = json.getInt("statusCode");
                    String msg = json.getString("statusHint");
                    // statusCode 1 means success: the list screen is flagged to reload and this
                    // screen closes. The statusHint message is toasted in either case.
                    if (status == 1) {
                        OndutyAndRecordActivity.isRefresh = true;
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createOnDutyRecord-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createOnDutyRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createOnDutyRecord-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as createOnDutyRecord, but it sends the record id; files holds only the pictures
     * picked in this session.
     */
    private void updateOnDutyRecord(int recordId, String content, String scoreList, List<String> files) {
        Log.d("CREATEONDUTY", "===========================" + scoreList);
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().updateOnDutyRecord(recordId, getTeacherId(), content, scoreList, files, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateOnDutyRecord===========" + result.toString());
                org.json.JSONObject json = null;
                try {
                    json = new org.json.JSONObject(result);
                    int status = json.getInt("statusCode");
                    String msg = json.getString("statusHint");
                    if (status == 1) {
                        OndutyAndRecordActivity.isRefresh = true;
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateOnDutyRecord-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateOnDutyRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateOnDutyRecord-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Deletes one stored picture on the server. On status 1 its tile is removed and the allowance
     * for new pictures grows; e.g. removing one of three stored pictures shows the grid with a
     * limit of 1.
     */
    private void deleteOndutyRecordPic(int recordId, final String picPath, final View itemView) {
        Log.d("CREATEONDUTY", "===========================" + picPath);
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteOndutyRecordPic(recordId, getTeacherId(), picPath, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteOndutyRecordPic===========" + result.toString());
                org.json.JSONObject json = null;
                try {
                    json = new org.json.JSONObject(result);
                    int status = json.getInt("statusCode");
                    String msg = json.getString("statusHint");
                    if (status == 1) {
                        // The tile is removed only after the server confirms, so a failed delete
                        // leaves it visible.
                        mLLOldPic.removeView(itemView);
                        if(mLLOldPic.getChildCount() >= 3){
                            mRecyclerViewPic.setVisibility(View.GONE);
                        }else{
                            maxSelectNum = 3 - mLLOldPic.getChildCount();
                            mGridImageAdapter.setSelectMax(maxSelectNum);
                            mRecyclerViewPic.setVisibility(View.VISIBLE);
                            // Redraw the grid after its limit changes.
                            mGridImageAdapter.notifyDataSetChanged();
                        }

                    }
                    ToastUtil.toShortToast(getBaseContext(), msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteOndutyRecordPic-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteOndutyRecordPic-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteOndutyRecordPic-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }
}
