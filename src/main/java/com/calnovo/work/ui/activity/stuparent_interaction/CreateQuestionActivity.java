/*
 * Lets the user create or edit one survey question of type 1 (single choice), 2 (multiple choice)
 * or 3 (fill-in). A question has a stem text, stem images, option rows that each carry text or one
 * image, a required flag and, for type 2, a maximum answer count. initView loads an existing
 * Question from QuestionDao when the intent's local id matches a row; otherwise it starts blank
 * with two empty options, and type 3 hides the option list. Two picker flows share
 * onActivityResult: CHOOSE_IMAGE_REQUEST refreshes the stem images, while
 * PictureConfig.CHOOSE_REQUEST gives an image to the option at mCurrentPos. On confirm the input
 * is checked, copied into a new Question that is updated or inserted, and
 * CreateExamineActivity.isRefresh is set before the screen closes.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldevex.greendao.gen.QuestionDao;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.CreateQuestionListAdapter;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.QuestionContent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateQuestionActivity extends BaseActivity {

    /**
     * Request code for the stem-image picker; option images come back under
     * PictureConfig.CHOOSE_REQUEST, which onActivityResult checks first.
     */
    private static final int CHOOSE_IMAGE_REQUEST = 10;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recyclerViewQuestionTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_create_choose_item)
    TextView tv_create_choose_item;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewQuestion;
    @BindView(R.id.ll_choose_count)
    LinearLayout ll_choose_count;
    @BindView(R.id.tv_choose_count)
    TextView tv_choose_count;
    @BindView(R.id.iv_choose_have_to_answer)
    ImageView iv_choose_have_to_answer;
    @BindView(R.id.edit_content)
    EditText edit_content;
    CreateQuestionListAdapter mAdapter;
    GridImageAdapter mGridImagrAdapter;
    /**
     * Option rows for choice types; stays null for type 3, which is why confirm null-checks it.
     */
    ArrayList<QuestionContent> mList;
    /**
     * Stem images shown in the grid; replaced wholesale by a picker result and passed back to the
     * picker as the preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * -1 means no maximum chosen yet; confirm refuses a type 2 question while it is still -1.
     */
    private int mMaxChooseCount;
    private int mCurrentType;
    private int mSerialNum;
    /**
     * 1 for required, 0 for optional; saved as the question's isMust value.
     */
    private int mIsHavaToAnswer;
    /**
     * Index of the option row waiting for an image; set before choosePic and read when the result
     * arrives.
     */
    private int mCurrentPos;
    /**
     * Compressed paths of the stem images, saved as exam files; null until images are loaded or
     * picked.
     */
    private List<String> mCurrentFileList = null;
    QuestionDao mQuestionDao;
    /**
     * Row being edited, or null for a new question; it decides the title, the restored values, and
     * update versus insert.
     */
    Question mQuestionSQL = null;
    int maxSelectNum = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_question);
        initView();
    }

    private void initView() {
        mQuestionDao = DemoApplication.getInstance().getDaoSession().getQuestionDao();
        mMaxChooseCount = -1;
        // Without the extra the id is -1; when no row has the id the query list is empty and
        // mQuestionSQL stays null, so the screen runs in create mode.
        long local_id = getIntent().getLongExtra("QUESTION_LOCAL_ID", -1);
        List<Question> questionList = mQuestionDao.queryBuilder().where(QuestionDao.Properties.Id.eq(local_id)).list();
        if(questionList!=null&&questionList.size()>0){
            // Runs the same query again and takes its first row as the question to edit.
            mQuestionSQL = mQuestionDao.queryBuilder().where(QuestionDao.Properties.Id.eq(local_id)).list().get(0);
        }
        mCurrentType = getIntent().getIntExtra("QUESTION_TYPE", 1);
        // Type 1 hides the answer-count row; type 3 hides that row, the option list and the
        // add-option button because a fill-in question has no options.
        switch (mCurrentType) {
            case 1:
                ll_choose_count.setVisibility(View.GONE);
                if (mQuestionSQL != null) {
                    title.setText("编辑单选题");
                }
                break;
            case 2:
                if(mQuestionSQL !=null){
                    title.setText("编辑多选题");
                }else{
                    title.setText("添加多选题");
                }
                break;
            case 3:
                if(mQuestionSQL !=null){
                    title.setText("编辑填空题");
                }else{
                    title.setText("添加填空题");
                }
                ll_choose_count.setVisibility(View.GONE);
                recyclerViewQuestion.setVisibility(View.GONE);
                tv_create_choose_item.setVisibility(View.GONE);
                break;
        }
        // The serial number is not shown here; it is copied unchanged into the saved question.
        mSerialNum = getIntent().getIntExtra("QUESTION_SERIAL_NUM", 1);
        // New questions default to required; in edit mode the stored value overrides this further
        // down.
        mIsHavaToAnswer = 1;
        if (mCurrentType != 3) {
            mList = new ArrayList<>();
            mAdapter = new CreateQuestionListAdapter();
            if(mQuestionSQL !=null){
                mList.addAll(mQuestionSQL.getQuestionContents());
            }else{
                // Two blank rows match the delete listener's minimum of two options.
                mList.add(new QuestionContent());
                mList.add(new QuestionContent());
            }
            mAdapter.setDatas(mList);
            recyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewQuestion.setAdapter(mAdapter);
            // Removes a row only while more than two remain, then lowers the maximum if it now
            // exceeds the option count. For example, with 4 options and a maximum of 4, deleting
            // one leaves 3, and since 4 > 3 the maximum becomes 3; a maximum of 2 or -1 stays as
            // it is.
            mAdapter.setDeleleItemListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    if (mList.size() > 2) {
                        mList.remove(position);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (mMaxChooseCount > mList.size()) {
                            mMaxChooseCount--;
                            tv_choose_count.setText(mMaxChooseCount + "");
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), "选项不能少于2个");
                    }
                }
            });
            // Remembers which row asked for an image, because the picker result returns
            // asynchronously through onActivityResult.
            mAdapter.setCreatePicListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    mCurrentPos = position;
                    choosePic();
                }
            });
            mAdapter.setDeletePicListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    // Clearing the path removes the option's image; the row then needs text to
                    // pass the check on confirm.
                    mList.get(position).setFilePath(null);
                    mAdapter.notifyDataSetChanged();
                }
            });
            mAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    QuestionContent tempContent = (QuestionContent) object;
                    List<String> mPhotosPathList = new ArrayList<>();
                    mPhotosPathList.add(tempContent.getFilePath());
                    ShowImagesDialog dialog = new ShowImagesDialog(CreateQuestionActivity.this, mPhotosPathList);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });
        }
        // Four-column grid for the stem images, matching the picker's four images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewQuestionTitle.setLayoutManager(manager);
        mGridImagrAdapter = new GridImageAdapter(this, onAddPicClickListener);
        if(mQuestionSQL !=null){
            // At this point mCurrentFileList is still null, so the first branch creates it from
            // the stored exam files.
            selectList.addAll(mQuestionSQL.getMediaFiles());
            if(mQuestionSQL.getExamFiles()!=null&& mQuestionSQL.getExamFiles().size()>0){
                if(mCurrentFileList==null){
                    mCurrentFileList = new ArrayList<>();
                    mCurrentFileList.addAll(mQuestionSQL.getExamFiles());
                }else{
                    mCurrentFileList.addAll(mQuestionSQL.getExamFiles());
                }
            }
            if(mQuestionSQL.getContent()!=null&&mQuestionSQL.getContent().length()>0){
                edit_content.setText(mQuestionSQL.getContent());
                edit_content.setSelection(mQuestionSQL.getContent().length());
            }
            // Only a stored value of 1 counts as required; any other value shows the switch off
            // and saves 0.
            if(mQuestionSQL.getIsMust()== 1){
                mIsHavaToAnswer = 1;
                iv_choose_have_to_answer.setImageResource(R.drawable.button_on);
            }else{
                mIsHavaToAnswer = 0;
                iv_choose_have_to_answer.setImageResource(R.drawable.button_off);
            }
            // The answer count is restored only for multiple choice, the one type that uses it.
            if(mCurrentType== 2){
                tv_choose_count.setText(mQuestionSQL.getAnswerCount()+"");
                mMaxChooseCount = mQuestionSQL.getAnswerCount();
            }
        }
        mGridImagrAdapter.setList(selectList);
        // Caps the grid at maxSelectNum images, the same limit the stem picker uses.
        mGridImagrAdapter.setSelectMax(maxSelectNum);
        recyclerViewQuestionTitle.setAdapter(mGridImagrAdapter);
        mGridImagrAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens only when there are stem images to show.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreateQuestionActivity.this).externalPicturePreview(position, selectList);
                }
            }

            @Override
            public void onDelItemClick(List<LocalMedia> list) {
                // Rebuilds mCurrentFileList from the remaining images' compressed paths, so the
                // saved files follow deletions in the grid.
                if(mCurrentFileList==null){
                    mCurrentFileList = new ArrayList<>();
                }else{
                    mCurrentFileList.clear();
                }
                for(LocalMedia media:list){
                    mCurrentFileList.add(media.getCompressPath());
                }
            }
        });

    }

    /**
     * Opens the stem-image picker with up to maxSelectNum images and compression on. The current
     * selectList is passed in so earlier picks stay checked, and the result replaces the whole set
     * in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreateQuestionActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_my_style)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量// int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_IMAGE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * One handler serves five ids bound through ButterKnife and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_create_choose_item, R.id.back, R.id.tv_choose_count, R.id.iv_choose_have_to_answer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm: {
                // Each option needs text or an image; a row where both are null blocks the save.
                if(mList!=null&&mList.size()>0){
                    for(QuestionContent content:mList){
                        if(content.getContent()==null&&content.getFilePath()==null){
                            ToastUtil.toShortToast(this,"选项中的内容与图片不能同时为空");
                            return;
                        }
                    }
                }
                if (edit_content.getText().toString().length() == 0) {
                    ToastUtil.toShortToast(this, "调查问题不能为空");
                    return;
                }
                // A multiple-choice question cannot be saved until a maximum answer count has been
                // picked in the dialog.
                if (mCurrentType == 2&&mMaxChooseCount==-1) {
                    ToastUtil.toShortToast(this, "请选择最多可选择选项数量");
                    return;
                }
                // A fresh Question is built each time; copying the stored id makes update
                // overwrite the edited row instead of adding a new one.
                Question mCurrentQuestion = new Question();
                if(mQuestionSQL!=null){
                    mCurrentQuestion.setId(mQuestionSQL.getId());
                }
                mCurrentQuestion.setContent(edit_content.getText().toString());
                // Exam files are set only when some exist, so an empty or null list leaves the new
                // Question's default.
                if(mCurrentFileList!=null&&mCurrentFileList.size()>0){
                    mCurrentQuestion.setExamFiles(mCurrentFileList);
                }
                mCurrentQuestion.setQuestionContents(mList);
                mCurrentQuestion.setIsMust(mIsHavaToAnswer);
                mCurrentQuestion.setType(mCurrentType);
                mCurrentQuestion.setSerialNum(mSerialNum);
                mCurrentQuestion.setMediaFiles(selectList);
                // The answer count is stored only for type 2.
                if(mCurrentType== 2){
                    mCurrentQuestion.setAnswerCount(mMaxChooseCount);
                }
                if(mQuestionSQL!=null){
                    mQuestionDao.update(mCurrentQuestion);
                }else{
                    mQuestionDao.insert(mCurrentQuestion);
                }
                // Static flag that tells CreateExamineActivity to reload its questions.
                CreateExamineActivity.isRefresh = true;
                finish();
            }
            break;
            case R.id.tv_create_choose_item: {
                // Options are capped at 26; the add is refused once the list holds that many.
                if (mList.size() >= 26) {
                    ToastUtil.toShortToast(this, "最多只能添加26项。");
                    break;
                }
                mList.add(new QuestionContent());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // The scroll is posted so it runs after the list has laid out the new row and can
                // reach the real bottom.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
            break;
            case R.id.tv_choose_count: {
                showChooseItemCountDialog();
            }
            break;
            case R.id.iv_choose_have_to_answer: {
                // Flips between required and optional and swaps the switch image to match.
                if (mIsHavaToAnswer == 1) {
                    mIsHavaToAnswer = 0;
                    iv_choose_have_to_answer.setImageResource(R.drawable.button_off);
                } else {
                    mIsHavaToAnswer = 1;
                    iv_choose_have_to_answer.setImageResource(R.drawable.button_on);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Option image flow: choosePic allows one image, so the first picked path, taken
                // with getPath and not the compressed path, goes into the row at mCurrentPos.
                List<String> photoList = new ArrayList<>();
                List<LocalMedia> mPhotosLocalMediaList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mPhotosLocalMediaList) {
                    photoList.add(media.getPath());
                }
                mList.get(mCurrentPos).setFilePath(photoList.get(0));
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }else if(requestCode==CHOOSE_IMAGE_REQUEST){
                // Stem image flow: the picker result replaces selectList, and mCurrentFileList is
                // rebuilt from each image's compressed path before the grid refreshes.
                selectList = PictureSelector.obtainMultipleResult(data);
                if(mCurrentFileList==null){
                    mCurrentFileList = new ArrayList<>();
                }else{
                    mCurrentFileList.clear();
                }
                for(LocalMedia media:selectList){
                    Log.i("图片-----》",media.getCompressPath());
                    mCurrentFileList.add(media.getCompressPath());
                }
                mGridImagrAdapter.setList(selectList);
                mGridImagrAdapter.notifyDataSetChanged();
            }

        }
    }


    public void choosePic() {
        // Picks exactly one image for an option row and returns under
        // PictureConfig.CHOOSE_REQUEST; no preselection is passed, so each pick starts fresh.
        PictureSelector.create(CreateQuestionActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_my_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void showChooseItemCountDialog() {
        // Offers every maximum from 2 up to the option count. For example, 4 options give an array
        // of length 3 holding "2", "3" and "4", and tapping index 1 sets the maximum to 3.
        final String[] items = new String[mList.size() - 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (2 + i) + "";
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("最多可选择选项数量");
        alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_choose_count.setText(items[which]);
                mMaxChooseCount = Integer.parseInt(items[which]);
            }
        });
        alertBuilder.show();
    }
}
