/*
 * Shows one teacher discussion thread: a header post with text, time and pictures above a paged
 * list of comments that the current teacher can reply to, like, copy, delete, or pick in a summary
 * mode and merge into text for GatherCommentActivity. onCreate registers with EventBus and calls
 * initView, which reads the research id and status from the launching Intent and loads page 1
 * through getInteractionDetail. The bottom bar switches among text, emoji grids, picture picking
 * and hold-to-record voice, and each of these ends in createComment, whose success resets to page
 * 1 and reloads. Fields such as mCurrentReplyId, mCurrentPos and mList carry the reply target and
 * list state between click listeners and network callbacks.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldevex.greendao.gen.NewMsgCountDao;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.adapter.ExpressionAdapter;
import com.calnovo.chat.adapter.ExpressionPagerAdapter;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.chat.utils.AudioRecoderUtils;
import com.calnovo.chat.utils.SmileUtils;
import com.calnovo.chat.widget.ExpandGridView;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.StuParentTalkAdapter;
import com.calnovo.work.adapter.TeacherTalkPicRecyclerAdapter;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.bean.eventbus.NewTeacherTalkEvent;
import com.calnovo.work.bean.eventbus.StuParentTalkEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkDeleteEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkListEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkMainEvent;
import com.calnovo.work.dialog.CommentDialog;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 教师讨论详情
 */
public class TeacherTalkActivity extends BaseActivity {
    // 评论选择状态
    private static final int STATUS_GONE = 1;
    /**
     * The three values match the selectStatus numbers the list code writes directly on each
     * InteractionDetail: 1 is set outside summary mode and makes taps do nothing, 2 means
     * selectable but not chosen, and 3 means chosen.
     */
    private static final int STATUS_VISI_NO_CHOOSE = 2;
    private static final int STATUS_VISI_YES_CHOOSE = 3;

    /**
     * Holds the like animation that goodForComment loads with Glide and hides again one second
     * later, whatever the server answers.
     */
    @BindView(R.id.big_good_img)
    ImageView mImgGoodGif;
    /**
     * Its label text, not a separate flag, decides whether the next tap selects every comment or
     * clears the selection, so the two label strings in onClick must stay identical to the ones
     * set here.
     */
    @BindView(R.id.btn_all_choose)
    Button mBtnAllChoose;
    /**
     * Toggles summary mode; its label flips between the two texts set in onClick, and
     * getInteractionDetail shows it only when the signed-in teacher created the discussion.
     */
    @BindView(R.id.gather_comment)
    TextView mTvGatherComment;

    /**
     * Input method service fetched in onCreate and used by hideKeyboard to close the soft keyboard
     * of the focused view.
     */
    private InputMethodManager manager;
    /**
     * Main comment box: whether it holds text swaps btn_more and btn_send, and emoji from the
     * first pair of grids are appended to it only while text mode is active.
     */
    @BindView(R.id.et_sendmessage)
    EditText mEditTextContent;
    @BindView(R.id.recording_hint)
    TextView recordingHint;
    /**
     * Overlay shown while a voice note is being recorded; it is hidden on release, on cancel, in
     * onPause and when the sixty-second limit is reached.
     */
    @BindView(R.id.recording_container)
    RelativeLayout recording_container;
    @BindView(R.id.rl_mic_image)
    RelativeLayout rl_mic_image;
    /**
     * Fourteen level frames built in initBottomView; onUpdate picks one of them from the current
     * decibel value, so the array length bounds the index clamp there.
     */
    private int[] micImages;

    /**
     * Emoji resource names ee_1 to ee_37, split between the two grid pages by getGridChildView, so
     * it has to be filled before those grid views are built.
     */
    private List<String> reslist;

    // 表情
    @BindView(R.id.iv_emoticons_normal)
    ImageView iv_emoticons_normal;
    @BindView(R.id.iv_emoticons_checked)
    ImageView iv_emoticons_checked;
    @BindView(R.id.iv_emoticons_normal_answer)
    ImageView iv_emoticons_normal_answer;
    @BindView(R.id.btn_set_mode_voice)
    Button btn_set_mode_voice;
    @BindView(R.id.btn_set_mode_keyboard)
    Button btn_set_mode_keyboard;
    /**
     * Emoji grid container for the main box; it shares ll_more with ll_btn_container, and the
     * emoji icons and btn_more decide which of the two is visible.
     */
    @BindView(R.id.ll_face_container)
    LinearLayout ll_face_container;
    /**
     * Emoji grid for the reply box mComment_Et; it is toggled only by iv_emoticons_normal_answer
     * and hidden again when the reply box itself is tapped.
     */
    @BindView(R.id.ll_face_container_answer)
    LinearLayout ll_face_container_answer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPager_answer)
    ViewPager viewPager_answer;
    @BindView(R.id.ll_btn_container)
    LinearLayout ll_btn_container;
    @BindView(R.id.ll_press_to_speak)
    LinearLayout ll_press_to_speak;
    @BindView(R.id.ll_edittext)
    LinearLayout ll_edittext;
    /**
     * Panel hosting either the button row or the emoji grid; closing it hides both, and the reply
     * click listener closes it when the reply overlay opens.
     */
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.bar_bottom)
    LinearLayout bar_bottom;
    /**
     * Bar shown only in summary mode, carrying the select-all and confirm buttons and the
     * chosen-count text.
     */
    @BindView(R.id.bottom_gather_ll)
    LinearLayout mBottomGatherRl;
    /**
     * Input bar: visible when the research status is 1, hidden in summary mode and when the server
     * reports status 5.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.choose_comment_count)
    TextView mChooseCommentCount;
    /**
     * Shown in place of ll_bottom when the status is not 1; while it is visible, tapping a comment
     * does not open a reply box.
     */
    @BindView(R.id.comment_finish)
    TextView mCommentFinish;

    @BindView(R.id.recycler_view)
    RecyclerView mHeaderRecyclerView; // 头部
    @BindView(R.id.tv_time)
    TextView mHeaderTvTime;
    @BindView(R.id.tv_content)
    TextView mHeaderTvContent;
    @BindView(R.id.item_talk_list_rl)
    LinearLayout mHeaderTvContentLl;
    @BindView(R.id.title)
    TextView mTvTitle;
    /**
     * Latest header text from setHeaderView, copied into the title when the header is collapsed
     * with tv_close.
     */
    String mHeadContent;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_view)
    ListView mListrView;
    /**
     * Overlay holding the reply box; createComment checks its visibility to know which of the two
     * boxes to clear after a post.
     */
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    @BindView(R.id.comment_et_send)
    EditText mComment_Et;

    NewMsgCountDao unreadDao;
    LoadingDialog mLoadingDialog;

    /**
     * Discussion id from the Intent, -1 when missing; it is sent with every request and compared
     * with the keys of incoming EventBus events.
     */
    int mResearchId;
    int mCurrenStatus; // 研讨目前的进行步骤
    /**
     * Page number for getInteractionDetail: 1 replaces the whole list, and higher values, reached
     * only by pull-to-refresh, insert older comments above the current ones.
     */
    int mCurrentPage;
    StuParentTalkAdapter mAdapter = null;
    /**
     * Ordered oldest first, because later pages are inserted at index 0; adapter positions handed
     * to the listeners index straight into this list.
     */
    ArrayList<InteractionDetail> mList; // 所有评论
    /**
     * Cleared when summary mode is left or select-all is undone; it keeps tap order until
     * btn_gather sorts it by discussion time.
     */
    List<InteractionDetail> mChooseCommentList = new ArrayList<>(); // 临时存储每次选择的评论
    /**
     * Flipped at the end of the gather_comment branch, and only when mList has items; the
     * empty-list branch leaves it untouched.
     */
    boolean isGather = false;  // 是否处于总结状态
    CommentDialog mDialog; // 复制、删除评论的dialog
    int mType;
    /**
     * Id of the comment being replied to, 0 for a top-level comment; reset when the reply overlay
     * is tapped away or a post succeeds.
     */
    int mCurrentReplyId = 0;
    String mStrCommentHint; // 当前二级回复提示
    /**
     * Adapter position of the reply target, or -1 after the main send button; createComment
     * removes the row at this position when the server answers with status 0.
     */
    int mCurrentPos;
    /**
     * Rebuilt by btn_gather; it stays null until then, which is why the empty-list branch of
     * gather_comment passes it through stringIsNull.
     */
    private String gatherContent; // 总结
    /**
     * Set once a post or delete gets a parsable answer; onDestroy then posts NewTeacherTalkEvent
     * so subscribers can reload.
     */
    boolean isNeedRefreshList;
    // 语音录制相关
    AnimationDrawable voiceAnimation;
    AudioRecoderUtils mAudioRecoderUtils;
    /**
     * At most one player exists at a time: playFromHttpFile releases the previous one first, and
     * completion, onPause and a failed data source set the field back to null.
     */
    MediaPlayer mPlayer;
    ImageView mCurrentVoiceImageView; // 当前点击的播放按钮，用来停止动画
    /**
     * Recording length in whole seconds from the last onUpdate; onStop sends it as the voice
     * length of the uploaded file.
     */
    long audioTime;
    /**
     * Static, so every instance and the whole process share it; initView clears it and onRestart
     * closes the activity when it is true.
     */
    public static boolean isFinish = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_talk, R.color.top_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The resize workaround for the content view is applied only on API level 23 and
            // above.
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        }
        EventBus.getDefault().register(this);
        initView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuParentTalkEvent(StuParentTalkEvent event) {
        if (event.getKey() == mResearchId) {
            mCurrentPage = 1;
            getInteractionDetail(mResearchId, mCurrentPage);
        }
    }
    private void initView() {
        // Both flags are reset on each start; the static one would otherwise keep a true value
        // left from an earlier screen in the same process.
        isFinish = false;
        isNeedRefreshList = false;
        mResearchId = getIntent().getIntExtra(TeacherTalkListActivity.RESEARCH_ID, -1); // 研讨id
        mCurrenStatus = getIntent().getIntExtra(TeacherTalkListActivity.RESEARCH_STATUS, -1); // 研讨进行状态
        unreadDao = DemoApplication.getInstance().getDaoSession().getNewMsgCountDao();
        // This local list shadows the field mList, which is why the field is assigned later
        // through this.mList.
        List mList = unreadDao.queryBuilder()
                .where(NewMsgCountDao.Properties.ResearchId.eq(mResearchId)).list();
        // Only the first matching unread record is removed per opening, so with three records for
        // this id two remain.
        if (mList!=null && mList.size()>0){
            // 删除该研讨的第一条未读记录
            unreadDao.deleteInTx(mList.subList(0, 1));
        }
        // Both id and status must arrive in the Intent; a missing one shows a data error and
        // returns before any listener, adapter or request is set up.
        if (mResearchId == -1) {
            // 表示没有研讨，数据异常
            ToastDataException(this);
            return;
        }
        if (mCurrenStatus == -1) {
            ToastDataException(this);
            return;
        } else if (mCurrenStatus == 1) {
            // 显示底部
            ll_bottom.setVisibility(View.VISIBLE);
            mCommentFinish.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.GONE);
            mCommentFinish.setVisibility(View.VISIBLE);
        }
        // Marks the screen as displayed in preferences; onDestroy writes false under the same key.
        SharedPreferencesUtil.setDataToSP(TeacherTalkActivity.this,"TEACHER_TALK_JPUSH","IS_TEACHERTALK_DISPLAY",true,2);

        initBottomView(); // 初始化底部comment输入框相关布局
        mCurrentPage = 1;
        getDeviceDensity(this);
        // Pull-to-refresh pages backwards: each pull asks for the next page number, whose comments
        // getInteractionDetail inserts above the current ones.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage++;
                getInteractionDetail(mResearchId, mCurrentPage);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The page is reset again right before the first load, so the first request always asks
        // for page 1.
        mCurrentPage = 1;
        this.mList = new ArrayList<>();
        mSwipeRefreshLayout.setEnabled(true);

        getInteractionDetail(mResearchId, mCurrentPage); // 获取所有内容
        // The copy and delete dialog is created once and reused; each long press installs a fresh
        // callback bound to that row.
        mDialog = new CommentDialog(this, getWindowManager());
        mHeaderTvContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化底部comment输入框相关布局
     */
    private void initBottomView() {
        // Frames are ordered as listed; onUpdate indexes them by half the decibel value and clamps
        // to the last one.
        micImages = new int[]{R.drawable.record_animate_01, R.drawable.record_animate_02,
                R.drawable.record_animate_03, R.drawable.record_animate_04,
                R.drawable.record_animate_05, R.drawable.record_animate_06,
                R.drawable.record_animate_07, R.drawable.record_animate_08,
                R.drawable.record_animate_09, R.drawable.record_animate_10,
                R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14,};

        mAudioRecoderUtils = new AudioRecoderUtils();
        // 录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onUpdate(double db, long time) {
                Log.d("AAAAAAAAAAAAAAAAAA", "分贝：===================" + db);
                // Integer index from decibels: 9.6 dB gives 4 and the fifth frame, while 40 dB
                // gives 20, which is clamped to the last index 13.
                int index = (int) (db / 2);
                rl_mic_image.setBackgroundResource(micImages[index >= micImages.length ?
                        micImages.length - 1 : index]);
                // Milliseconds become whole seconds; when the count reaches exactly 60 the overlay
                // is hidden and the recording is stopped.
                audioTime = time/1000;
                if (audioTime == 60) {
                    recording_container.setVisibility(View.INVISIBLE);
                    mAudioRecoderUtils.stopRecord();
                 }
            }

            @Override
            public void onStop(String filePath) {
                // The recorded file path is posted as the single attachment with empty text, using
                // the current reply target and position and the last second count as voice length.
                List<String> appendixes = new ArrayList<>();
                appendixes.add(filePath);
                createComment(mResearchId, mCurrentReplyId, "",mCurrentPos ,appendixes, (int) audioTime);
            }
        });

        // Recording is driven entirely by the touch listener below, not by click events.
        ll_press_to_speak.setOnTouchListener(new PressToSpeakListen());

        // Thirty-seven names give page 1 twenty emoji and page 2 the remaining seventeen.
        reslist = getExpressionRes(37);

        List<View> views = new ArrayList<View>();
        // The main box's grids receive btn_set_mode_keyboard, so taps insert emoji only while that
        // button is hidden, which is text mode.
        View gv1 = getGridChildView(1, mEditTextContent, btn_set_mode_keyboard); // 表情包1
        View gv2 = getGridChildView(2, mEditTextContent, btn_set_mode_keyboard);// 表情包2
        views.add(gv1);
        views.add(gv2);
        viewPager.setAdapter(new ExpressionPagerAdapter(views));

        List<View> views_answer = new ArrayList<View>();
        // The reply box's grids use the overload without a mode check, so taps there always insert
        // or delete.
        View gv1_answer = getGridChildView(1, mComment_Et); // 表情包1
        View gv2_answer = getGridChildView(2, mComment_Et);// 表情包2
        views_answer.add(gv1_answer);
        views_answer.add(gv2_answer);
        viewPager_answer.setAdapter(new ExpressionPagerAdapter(views_answer));

        // Tapping the main box closes the more panel, the emoji grid and the button row and
        // restores the unchecked emoji icon, leaving room for the keyboard.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.GONE);
            }
        });

        // Tapping the reply box hides its emoji grid so the keyboard can take its place.
        mComment_Et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_face_container_answer.setVisibility(View.GONE);
            }
        });

        // Shows send when the box holds any text and the more button when it is empty;
        // btn_set_mode_keyboard applies the same rule when switching back to text.
        mEditTextContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                }
                Log.d(TAG, "==============onTextChanged: content = "+s+", content.length = "+s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "==============beforeTextChanged: s = "+s+", start = "+start+", count = "+count+", after = "+after);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds one emoji page: page 1 takes names 0 to 19, page 2 names 20 to the end, and each adds
     * a delete key as its last cell, giving 21 and 18 cells. A tap appends the expression read by
     * reflection from the SmileUtils field of that name, or deletes backwards. Nothing happens
     * while the view argument is visible, and any exception is swallowed silently.
     */
    private View getGridChildView(int i, final TextView text, final View view) {
        View view_content = View.inflate(this, R.layout.expression_gridview, null);
        final ExpandGridView gv = (ExpandGridView)view_content.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    // 文字输入框可见时，才可输入表情
                    // 按住说话可见，不让输入表情
                    if (view.getVisibility() != View.VISIBLE) {

                        // The field name equals the resource name; its static String value is
                        // turned into spannable text and appended at the end of the box, not at
                        // the cursor.
                        if (filename != "delete_expression") { // 不是删除键，显示表情
                            // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                            Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                            Field field = clz.getField(filename);
                            text.append(SmileUtils.getSmiledText(TeacherTalkActivity.this,
                                    (String) field.get(null)));
                        } else { // 删除文字或者表情
                            if (!TextUtils.isEmpty(text.getText())) {

                                // Backspace example: with the cursor at 9 in ab[xxxxx], the text
                                // from the last [ up to the cursor is taken; if SmileUtils knows
                                // it as a key the whole token is deleted, otherwise only the
                                // character before the cursor.
                                int selectionStart = text.getSelectionStart();// 获取光标的位置
                                // Nothing is deleted when the cursor sits at the very start of the
                                // text.
                                if (selectionStart > 0) {
                                    String body = text.getText().toString().substring(0, selectionStart);
                                    int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
                                    if (lastIndexOf != -1) {
                                        CharSequence s = body.substring(lastIndexOf, selectionStart);
                                        if (SmileUtils.containsKey(s.toString()))
                                            text.getEditableText().delete(lastIndexOf, selectionStart);
                                        else
                                            text.getEditableText().delete(selectionStart - 1,
                                                    selectionStart);
                                    } else {
                                        text.getEditableText().delete(selectionStart - 1,
                                                selectionStart);
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        return view_content;
    }

    /**
     * Same page layout and backspace behaviour as the overload above, but without a mode check,
     * for the reply box.
     */
    private View getGridChildView(int i, final TextView text) {
        View view_content = View.inflate(this, R.layout.expression_gridview, null);
        final ExpandGridView gv = (ExpandGridView)view_content.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {

                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        text.append(SmileUtils.getSmiledText(TeacherTalkActivity.this,
                                (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(text.getText())) {

                            int selectionStart = text.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = text.getText().toString().substring(0, selectionStart);
                                int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
                                if (lastIndexOf != -1) {
                                    CharSequence s = body.substring(lastIndexOf, selectionStart);
                                    if (SmileUtils.containsKey(s.toString()))
                                        text.getEditableText().delete(lastIndexOf, selectionStart);
                                    else
                                        text.getEditableText().delete(selectionStart - 1,
                                                selectionStart);
                                } else {
                                    text.getEditableText().delete(selectionStart - 1,
                                            selectionStart);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                }
            }
        });
        return view_content;
    }
    /**
     * 获取表情列表
     *
     * @return
     */
    public List<String> getExpressionRes(int getSum) {
        // Names run from ee_1 to ee_getSum inclusive; a count of 0 or less gives an empty list.
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;

            reslist.add(filename);
        }
        return reslist;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For each handled request code a denial opens a dialog whose confirm button opens this
        // app's system settings page; a grant or an empty result array does nothing.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //没有相机权限时，显示一个dialog供用户设置相机的权限
                new AlertDialog.Builder(this)
                        .setTitle("无法拍照或录制")
                        .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        } else if (requestCode == 27) {
            // This branch, like the branch for other codes, also passes the result on to the
            // superclass; the branches for 18 and 11111 do not.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //没有定位权限时，显示一个dialog供用户设置定位的权限
                new AlertDialog.Builder(this)
                        .setTitle("无法发送位置")
                        .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 11111) {
            // 11111 is the code PressToSpeakListen uses when it requests the microphone
            // permission.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //没有麦克风权限时，显示一个dialog供用户设置麦克风的权限
                new AlertDialog.Builder(this)
                        .setTitle("无法录音")
                        .setMessage("原因：您未开启麦克风权限，请前往设置权限页面设置允许麦克风权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Playback is stopped and released only while actually playing; the recording overlay is
     * hidden either way.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer!=null&&mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        recording_container.setVisibility(View.INVISIBLE);
    }

    /**
     * A true static close flag when returning to this screen closes it at once.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFinish) {
            finish();
        }
    }

    /**
     * Clears the displayed flag, notifies subscribers only if a post or delete happened, then
     * unregisters so no further events reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferencesUtil.setDataToSP(TeacherTalkActivity.this,"TEACHER_TALK_JPUSH","IS_TEACHERTALK_DISPLAY",false,2);
        if (isNeedRefreshList) {
            EventBus.getDefault().post(new NewTeacherTalkEvent());
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 188 matches the code passed to forResult in choosePic; every selected image path becomes an
     * attachment of one comment with empty text and voice length 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> appendixes = new ArrayList<>();
                for (int i=0; i<selectList.size(); i++) {
                    appendixes.add(selectList.get(i).getPath());
                }
                createComment(mResearchId, mCurrentReplyId, "",mCurrentPos ,appendixes, 0);
            }
        }
    }
    /**
     * Opens the gallery for one to four images with camera, preview and compression; the chosen
     * paths come back through onActivityResult under code 188.
     */
    public void choosePic() {
        // 进入相册
        PictureSelector.create(TeacherTalkActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_my_style)
                .maxSelectNum(4)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }
    /**
     * Runs on every page-1 load, so it builds a fresh adapter over mList, installs all row
     * listeners again and scrolls to the newest comment at the end.
     */
    public void setRlAdapter() {
        mAdapter = new StuParentTalkAdapter(this, mList);
        mAdapter.setCanGather(true);
        mListrView.setAdapter(mAdapter);
        // With 12 items this selects index 11; with an empty list it passes -1.
        mListrView.setSelection(mAdapter.getCount() - 1);
        mListrView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                // Delete is offered only when the comment author id equals the current teacher id;
                // copy is always offered.
                final InteractionDetail data = mList.get(pos);
                int teacherId = getTeacherId();
                if (teacherId==data.getDiscussUserId()) {
                    mDialog.setDeleteVisi();
                } else {
                    mDialog.setDeleteGone();
                }
                mDialog.setDialogCallback(new CommentDialog.DialogCallback() {
                    @Override
                    public void copy() {
                        ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(data.getContent(), data.getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtil.toShortToast(getBaseContext(), "复制成功");
                    }

                    @Override
                    public void delete() {
                        deleteComment(data.getDiscussId(), pos);
                    }
                });
                mDialog.show();
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        mAdapter.setGoodClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object data) {
                InteractionDetail comment = (InteractionDetail) data;
                // A label of 1 marks a comment already liked, set after a successful like, so
                // further taps send nothing.
                if (comment.getDiscussLabel()!=1) {
                    goodForComment(comment);
                }
            }
        });
        // 点击评论回复
        mAdapter.setItemCommentClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object data) {
                InteractionDetail comment = (InteractionDetail) data;
                // Replies are allowed only while the finished label is hidden; the chosen row's
                // id, author hint and position are stored for createComment.
                if (mCommentFinish.getVisibility() != View.VISIBLE) {
                    mCurrentReplyId = comment.getDiscussId();
                    mStrCommentHint = "回复" + comment.getDiscussUserName() + "的评论";
                    mComment_Et.setHint(mStrCommentHint);
                    mCommentRl.setVisibility(View.VISIBLE);
                    ll_more.setVisibility(View.GONE);
                    mCurrentPos = position;
                }
            }
        });
        mAdapter.setVoiceClickListener(new StuParentTalkAdapter.VoiceClickListener() {
            @Override
            public void voiceClick(String url, ImageView imageView) {
                playFromHttpFile(url, imageView);
            }
        });
        // 教师讨论总结时，点击item触发
        mAdapter.setItemSelectClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object data) {
                // Taps toggle rows between 2 and 3, while status 1 rows, outside summary mode,
                // ignore taps; the contains check prevents duplicates and the count text is
                // refreshed after each change.
                if (mList.get(position).getSelectStatus() == 1) {
                    return;
                }
                if (mList.get(position).getSelectStatus() == 2) {
                    mList.get(position).setSelectStatus(3);
                    if (!mChooseCommentList.contains(mList.get(position))) {
                        mChooseCommentList.add(mList.get(position));
                    }
                    mChooseCommentCount.setText("已选择" + mChooseCommentList.size() + "个评论");
                } else if (mList.get(position).getSelectStatus() == 3) {
                    mList.get(position).setSelectStatus(2);
                    if (mChooseCommentList.contains(mList.get(position))) {
                        mChooseCommentList.remove(mList.get(position));
                    }
                    mChooseCommentCount.setText("已选择" + mChooseCommentList.size() + "个评论");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Handles the header, reply and summary controls; tapping the reply overlay itself dismisses
     * it and resets the reply target to top level.
     */
    @OnClick({R.id.back, R.id.comment_send, R.id.comment_rl, R.id.gather_comment, R.id.btn_gather,
            R.id.btn_all_choose, R.id.tv_close, R.id.title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment_send:
                // Trimmed text is required; the reply goes to the mCurrentReplyId and mCurrentPos
                // that the item comment listener stored.
                if (mComment_Et.getText().toString().trim().length() > 0) {
                    createComment(mResearchId,mCurrentReplyId,mComment_Et.getText().toString().trim(), mCurrentPos, null,0);
                } else {
                    ToastUtil.toShortToast(TeacherTalkActivity.this, "回复内容不能为空");
                }
                break;
            case R.id.comment_rl:
                mCommentRl.setVisibility(View.GONE);
                mCurrentReplyId = 0;
                break;
            case R.id.gather_comment:
                // With comments this toggles summary mode: entering sets every row to 2, hides the
                // input or finished label, shows the gather bar and a hint until its button stores
                // true; leaving resets rows to 1, restores the bars and clears the selection. With
                // no comments it opens GatherCommentActivity directly with the header extras and
                // any earlier summary.
                if (mList != null && mList.size() > 0) {
                    if (isGather) {
                        for (InteractionDetail comment : mList) {
                            comment.setSelectStatus(1);
                        }
                        mTvGatherComment.setText("总结");
                        if (mCurrenStatus == 1) {
                            ll_bottom.setVisibility(View.VISIBLE);
                        } else {
                            mCommentFinish.setVisibility(View.VISIBLE);
                        }
                        if (mChooseCommentList != null) {
                            mChooseCommentList.clear(); // 清空之前选择的评论
                        }
                        mChooseCommentCount.setText("已选择" + mChooseCommentList.size() + "个评论");
                        mBottomGatherRl.setVisibility(View.GONE);
                    } else {
                        for (InteractionDetail comment : mList) {
                            comment.setSelectStatus(2);
                        }
                        mTvGatherComment.setText("取消");
                        if (mCurrenStatus == 1) {
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            mCommentFinish.setVisibility(View.GONE);
                        }
                        mBottomGatherRl.setVisibility(View.VISIBLE);
                        boolean isShow = SharedPreferencesUtil.getBooleanDataFromSP(TeacherTalkActivity.this, SharedPreferencesUtil.IS_DIALOG_SHOW_SP, SharedPreferencesUtil.IS_DIALOG_SHOW);
                        if (!isShow) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(TeacherTalkActivity.this);
                            builder.setMessage("请选择好的评论，编辑为你的经验库。");
                            builder.setPositiveButton("不再提醒", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SharedPreferencesUtil.setDataToSP(getBaseContext(), SharedPreferencesUtil.IS_DIALOG_SHOW_SP, SharedPreferencesUtil.IS_DIALOG_SHOW, true,2);
                                }
                            });
                            builder.show();
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    isGather = !isGather;
                } else {
                    Intent intent = new Intent(TeacherTalkActivity.this, GatherCommentActivity.class);
                    intent.putExtra(TeacherTalkListActivity.CONTENT, getIntent().getStringExtra(TeacherTalkListActivity.CONTENT));
                    intent.putExtra(TeacherTalkListActivity.PICS, getIntent().getStringExtra(TeacherTalkListActivity.PICS));
                    intent.putExtra(TeacherTalkListActivity.TIME, getIntent().getStringExtra(TeacherTalkListActivity.TIME));
                    intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, mResearchId);
                    intent.putExtra("GATHER_CONTENT", stringIsNull(gatherContent));
                    startActivity(intent);
                }
                break;
            // Selected comments are sorted by discussion time ascending before joining, so the
            // summary follows posting order whatever the tap order; each content is followed by a
            // newline, so B then C gives B, newline, C, newline.
            case R.id.btn_gather:
                // 点击确认，生成内容
                gatherContent = "";
                // 先按照日期排序
                Collections.sort(mChooseCommentList, new Comparator<InteractionDetail>() {
                    @Override
                    public int compare(InteractionDetail o1, InteractionDetail o2) {
                        return o1.getDiscussTime().compareTo(o2.getDiscussTime());
                    }
                });
                for (InteractionDetail comment : mChooseCommentList) {
                    gatherContent += comment.getContent() + "\n";
                }
                // An empty result means nothing was chosen, and no screen is opened.
                if ("".equals(gatherContent)) {
                    ToastUtil.toShortToast(TeacherTalkActivity.this, "请选择要采纳的评论");
                    return;
                }
                // Without FORMAL_CONTENT the new summary is sent as is; otherwise the user picks
                // replace or append: with earlier text A, the No button sends A, a dashed
                // separator line, then the new text.
                if (getIntent().getStringExtra("FORMAL_CONTENT")==null) {
                    Intent intent = new Intent(TeacherTalkActivity.this, GatherCommentActivity.class);
                    intent.putExtra(TeacherTalkListActivity.CONTENT, getIntent().getStringExtra(TeacherTalkListActivity.CONTENT));
                    intent.putExtra(TeacherTalkListActivity.PICS, getIntent().getStringExtra(TeacherTalkListActivity.PICS));
                    intent.putExtra(TeacherTalkListActivity.TIME, getIntent().getStringExtra(TeacherTalkListActivity.TIME));
                    intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, mResearchId);
                    intent.putExtra("GATHER_CONTENT", gatherContent);
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TeacherTalkActivity.this);
                    builder.setMessage("是否替换之前编辑的内容？");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(TeacherTalkActivity.this, GatherCommentActivity.class);
                            intent.putExtra(TeacherTalkListActivity.CONTENT, getIntent().getStringExtra(TeacherTalkListActivity.CONTENT));
                            intent.putExtra(TeacherTalkListActivity.PICS, getIntent().getStringExtra(TeacherTalkListActivity.PICS));
                            intent.putExtra(TeacherTalkListActivity.TIME, getIntent().getStringExtra(TeacherTalkListActivity.TIME));
                            intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, mResearchId);
                            intent.putExtra("GATHER_CONTENT", gatherContent);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(TeacherTalkActivity.this, GatherCommentActivity.class);
                            intent.putExtra(TeacherTalkListActivity.CONTENT, getIntent().getStringExtra(TeacherTalkListActivity.CONTENT));
                            intent.putExtra(TeacherTalkListActivity.PICS, getIntent().getStringExtra(TeacherTalkListActivity.PICS));
                            intent.putExtra(TeacherTalkListActivity.TIME, getIntent().getStringExtra(TeacherTalkListActivity.TIME));
                            intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, mResearchId);
                            intent.putExtra("GATHER_CONTENT", getIntent().getStringExtra("FORMAL_CONTENT") + "\n--------------\n" + gatherContent);
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.btn_all_choose:
                // The label decides the action; select all marks every row 3 and copies all of
                // mList into the selection, so the count shown equals the list size.
                if ("全选".equals(mBtnAllChoose.getText())) {
                    // 全选
                    for (InteractionDetail comment : mList) {
                        if (comment.getSelectStatus() != 3) {
                            comment.setSelectStatus(3);
                        }
                    }
                    mBtnAllChoose.setText("取消全选");
                    mChooseCommentCount.setText("已选择" + mList.size() + "个评论");
                    mChooseCommentList.clear();
                    mChooseCommentList.addAll(mList);
                } else if ("取消全选".equals(mBtnAllChoose.getText())) {
                    // 取消全选
                    for (InteractionDetail comment : mList) {
                        if (comment.getSelectStatus() != 2) {
                            comment.setSelectStatus(2);
                        }
                    }
                    mBtnAllChoose.setText("全选");
                    mChooseCommentList.clear();
                    mChooseCommentCount.setText("已选择0个评论");
                }
                mAdapter.notifyDataSetChanged();
                break;
            // Collapses the header only while it is shown, moving its text into the title with the
            // show icon below; a null header text leaves the title unchanged.
            case R.id.tv_close:
                // 关闭原帖 --》 收起或展开
                if (mHeaderTvContentLl.getVisibility()==View.VISIBLE) {
                    mHeaderTvContentLl.setVisibility(View.GONE);
                    if (mHeadContent!=null) {
                        mTvTitle.setText(mHeadContent);
                        Drawable show = getResources().getDrawable(R.drawable.ic_teacher_talk_show);
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,show);
                    }
                }
                break;
            // Tapping the title re-expands only a collapsed header, restoring the fixed title text
            // and removing the icon.
            case R.id.title:
                // 展开
                if (mHeaderTvContentLl.getVisibility()==View.GONE) {
                    mHeaderTvContentLl.setVisibility(View.VISIBLE);
                    mTvTitle.setText("边教边研");
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
        }
    }

    /**
     * Drives the bottom bar's modes; each case sets the full set of related visibilities so the
     * text, voice, emoji and more states do not overlap.
     */
    @OnClick({R.id.btn_more, R.id.btn_send, R.id.btn_set_mode_keyboard, R.id.btn_set_mode_voice, R.id.iv_emoticons_normal_answer,
            R.id.iv_emoticons_checked, R.id.iv_emoticons_normal, R.id.rl_picture})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // When the panel is closed it opens with the button row; when the emoji grid is
                // what shows it switches to the button row; otherwise it closes the panel.
                if (ll_more.getVisibility() == View.GONE) {
                    Log.d(TAG, "more gone");
                    hideKeyboard();
                    ll_more.setVisibility(View.VISIBLE);
                    ll_btn_container.setVisibility(View.VISIBLE);
                    ll_face_container.setVisibility(View.GONE);
                } else {
                    if (ll_face_container.getVisibility() == View.VISIBLE) {
                        ll_face_container.setVisibility(View.GONE);
                        ll_btn_container.setVisibility(View.VISIBLE);
                        iv_emoticons_normal.setVisibility(View.VISIBLE);
                        iv_emoticons_checked.setVisibility(View.GONE);
                    } else {
                        ll_more.setVisibility(View.GONE);
                    }

                }

                break;
            case R.id.btn_send:
                // The main send always uses position -1, so a status 0 answer removes no row; the
                // reply id still comes from mCurrentReplyId.
                mCurrentPos = -1;
                if (mEditTextContent.getText().toString().trim().length() > 0) {
                    String content = mEditTextContent.getText().toString().trim();
                    createComment(mResearchId, mCurrentReplyId, content,mCurrentPos, null,0);
                } else {
                    ToastUtil.toShortToast(TeacherTalkActivity.this, "评论内容不能为空");
                }
                break;
            // Text mode: shows the edit box and voice button, hides the hold-to-talk bar and picks
            // more or send from the current text.
            case R.id.btn_set_mode_keyboard:
                ll_edittext.setVisibility(View.VISIBLE);
                ll_more.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btn_set_mode_voice.setVisibility(View.VISIBLE);
                mEditTextContent.requestFocus();
                ll_press_to_speak.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mEditTextContent.getText())){
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                }
                break;
            // Voice mode: hides the keyboard and edit box, shows the hold-to-talk bar and resets
            // the emoji and more state.
            case R.id.btn_set_mode_voice:
                hideKeyboard();
                ll_edittext.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btn_set_mode_keyboard.setVisibility(View.VISIBLE);
                btn_send.setVisibility(View.GONE);
                btn_more.setVisibility(View.VISIBLE);
                ll_press_to_speak.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                break;
            // Opening the emoji grid takes over the more panel and hides the keyboard.
            case R.id.iv_emoticons_normal:
                ll_more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.GONE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                ll_btn_container.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            case R.id.iv_emoticons_checked:
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);
                break;
            // The reply box's emoji grid is a plain visibility toggle.
            case R.id.iv_emoticons_normal_answer:
                if (ll_face_container_answer.getVisibility() == View.VISIBLE) {
                    ll_face_container_answer.setVisibility(View.GONE);
                } else {
                    ll_face_container_answer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_picture:
                choosePic();
                break;
        }
    }

    /**
     * A matching key reloads page 1; any other key is re-posted as TeacherTalkListEvent with the
     * same key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TeacherTalkEvent event) {
        if (event.getKey() == mResearchId) {
            mCurrentPage = 1;
            getInteractionDetail(mResearchId, mCurrentPage);
        } else {
            EventBus.getDefault().post(new TeacherTalkListEvent(event.getKey()));
        }
    }

    /**
     * A matching key closes the screen with a message; other keys are forwarded as
     * TeacherTalkMainEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSynEvent(TeacherTalkDeleteEvent event) {
        if (event.getKey() == mResearchId) {
            finish();
            ToastUtil.toShortToast(TeacherTalkActivity.this,"该讨论已被删除。");
        } else {
            EventBus.getDefault().post(new TeacherTalkMainEvent(event.getKey()));
        }
    }
    /**
     * Skips when the window's soft input mode equals the hidden state or when no view has focus,
     * since the window token comes from the focused view.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Requests ten comments per page for this teacher. A status 1 answer is read from the first
     * element of data, which fills the header on every page; discussList either replaces mList on
     * page 1 or is prepended on later pages. Other statuses show statusHint, and JSON errors are
     * printed and dropped.
     */
    public void getInteractionDetail(final int researchId, int page) {
        Log.d(TAG, "getInteractionDetail=page==========" + page);
        RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, page, 10, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionDetail===========" + result.toString());
                try {
                    JSONObject res = new JSONObject(result);
                    int statusCode = res.getInt("statusCode");
                    String statusHint = res.getString("statusHint");
                    if (statusCode == 1) {
                        if (!res.isNull("data")) {
                            org.json.JSONArray data = res.getJSONArray("data");
                            JSONObject header = data.getJSONObject(0);
                            // 最开始传进来的research status，有可能变化，所以在接口返回的时候，需要修改一下
                            // 进而影响底部状态
                            int createUserId = header.getInt("createUserId");
                            // The summary toggle is shown only to the teacher who created the
                            // discussion.
                            if (createUserId==getTeacherId()) {
                                mTvGatherComment.setVisibility(View.VISIBLE);
                            } else {
                                mTvGatherComment.setVisibility(View.GONE);
                            }
                            // Status from the server replaces the Intent value; 5 hides the input
                            // bar and more panel and shows the finished label.
                            mCurrenStatus = header.getInt("researchStatus");
                            if (mCurrenStatus == 5) {
                                ll_more.setVisibility(View.GONE);
                                ll_bottom.setVisibility(View.GONE);
                                mCommentFinish.setVisibility(View.VISIBLE);
                            }
                            String content = "";
                            if (!header.isNull("content")) {
                                content = header.getString("content");
                            }
                            String pic = "";
                            if (!header.isNull("appendixList")) {
                                org.json.JSONArray appendlistArray = header.getJSONArray("appendixList");
                                List<InteractionDetail.AppendixListBean> appendixes = new ArrayList<>();
                                appendixes.addAll(JSONArray.parseArray(appendlistArray.toString(), InteractionDetail.AppendixListBean.class));
                                // Paths are joined with commas and no trailing comma, so a.jpg and
                                // b.jpg give a.jpg,b.jpg, which setHeaderView splits again.
                                for (int i=0; i<appendixes.size(); i++) {
                                    if (i==appendixes.size()-1) {
                                        pic += appendixes.get(i).getFilePath();
                                    } else {
                                        pic += appendixes.get(i).getFilePath() + ",";
                                    }
                                }
                            }
                            String time = "";
                            if (!header.isNull("createDate")) {
                                time = header.getString("createDate");
                            }
                            setHeaderView(content, pic, time);
                            if (!header.isNull("discussList")) {
                                org.json.JSONArray comments = header.getJSONArray("discussList");
                                ArrayList<InteractionDetail> dataList=new ArrayList<>();
                                for (int i=0; i<comments.length(); i++) {
                                    JSONObject comment = comments.getJSONObject(i);
                                    InteractionDetail data2=JSON.parseObject(comment.toString(),InteractionDetail.class);
                                    dataList.add(data2);
                                }
                                // Page 1 rebuilds the adapter; later pages insert at 0 so older
                                // comments sit above, using the adapter built by an earlier page-1
                                // load.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(dataList);
                                    setRlAdapter();
                                } else {
                                    mList.addAll(0,dataList);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // A missing discussList on a later page turns pull-to-refresh off
                                // for the rest of this screen; on page 1 the list keeps what it
                                // had.
                                if (page != 1) {
                                    mSwipeRefreshLayout.setEnabled(false);
                                    ToastUtil.toShortToast(getBaseContext(), "没有更多数据了。");
                                }
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getInteractionDetail-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getInteractionDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getInteractionDetail-onFinished===========");
                // Stops the refresh spinner after success, error or cancellation alike.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Shows a sending dialog and posts text, attachment paths and voice seconds for the reply
     * target; onFinished always dismisses the dialog. Status 1 resets the reply target, clears the
     * box used and reloads page 1; status 0 clears the box and removes row pos unless it is -1;
     * other statuses show statusHint.
     */
    public void createComment(final int researchId,int replyId,String content, final int pos,
                              List<String> appendixes, int voiceTime) {
        mLoadingDialog = new LoadingDialog(this, "正在发送");
        mLoadingDialog.show();
        RequestUtils.getInstance().createComment(researchId, getTeacherId(),
                replyId, content,  appendixes, voiceTime,  new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createComment===========" + result.toString());
                try {
                    JSONObject res = new JSONObject(result);
                    int statusCode = res.getInt("statusCode");
                    String statusHint = res.getString("statusHint");
                    // Set before the status check, so any parsed answer makes onDestroy post
                    // NewTeacherTalkEvent.
                    isNeedRefreshList = true;
                    if (statusCode == 1) {
                        mCurrentPage = 1;
                        getInteractionDetail(mResearchId, mCurrentPage);
                        mCurrentReplyId = 0;
                        // The visible reply overlay tells which box produced the post; the main
                        // box is cleared otherwise.
                        if (mCommentRl.getVisibility() == View.VISIBLE) {
                            mComment_Et.setText("");
                            mCommentRl.setVisibility(View.GONE);
                        } else {
                            mEditTextContent.setText("");
                        }

                    } else if (statusCode == 0) {
                        // Status 0 clears the input like success but reloads nothing, and drops
                        // the row at pos in place.
                        if (mCommentRl.getVisibility() == View.VISIBLE) {
                            mComment_Et.setText("");
                            mCommentRl.setVisibility(View.GONE);
                        } else {
                            mEditTextContent.setText("");
                        }
                        if (pos != -1) {
                            mList.remove(pos);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createComment-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createComment-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createComment-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }
    /**
     * Shows the like animation for one second, independent of the request, then sends the like; on
     * status 1 the comment's count rises by one and its label becomes 1, so 4 likes become 5.
     */
    public void goodForComment(final InteractionDetail comment) {
        Glide.with(this).load(R.drawable.ic_good_for_comment).into(mImgGoodGif);
        mImgGoodGif.setVisibility(View.VISIBLE);
        // The delayed task hides the animation after 1000 ms; the extra runOnUiThread keeps the
        // visibility change on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImgGoodGif.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
        RequestUtils.getInstance().goodForComment(comment.getDiscussId(), getTeacherId(),new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "goodForComment===========" + result.toString());
                try {
                    JSONObject res = new JSONObject(result);
                    int statusCode = res.getInt("statusCode");
                    String statusHint = res.getString("statusHint");
                    if (statusCode == 1) {
                        comment.setDiscussCount(comment.getDiscussCount() + 1);
                        comment.setDiscussLabel(1);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "goodForComment-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "goodForComment-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "goodForComment-onFinished===========");
            }
        });
    }

    /**
     * statusHint is shown on every parsed answer; on status 1 the row at pos is removed and
     * isNeedRefreshList is set. pos is the long-press position and has to still index the same
     * comment when the answer arrives.
     */
    public void deleteComment(int discussId,final int pos) {
        Log.d(TAG, "deleteComment===========" + discussId);
        RequestUtils.getInstance().deleteComment(discussId, getTeacherId(),new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteComment===========" + result.toString());
                try {
                    JSONObject res = new JSONObject(result);
                    int statusCode = res.getInt("statusCode");
                    String statusHint = res.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        isNeedRefreshList = true;
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteComment-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteComment-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteComment-onFinished===========");
            }
        });
    }
    /**
     * 播放网络音频
     *
     * @param url（网络音频url地址）
     */
    private void playFromHttpFile(String url, final ImageView imageView) {
        // Releases any earlier player, then builds a new one, resets the previous icon, sets the
        // source and prepares asynchronously; start and the animation wait for onPrepared.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            // Resets the previously playing icon and its animation before the new clip starts.
            if (mCurrentVoiceImageView != null) {
                mCurrentVoiceImageView.setImageResource(R.drawable.chatto_voice_playing); // 恢复原图片
                if (voiceAnimation!=null) {
                    voiceAnimation.stop();
                }
            }
            try {
                // url is relative; DemoApplication.getSystemPath() is prefixed to build the full
                // source address.
                mPlayer.setDataSource(DemoApplication.getSystemPath() + url);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPlayer.start();
                        mCurrentVoiceImageView = imageView;
                        imageView.setImageResource(R.anim.talk_voice_icon);
                        voiceAnimation = (AnimationDrawable) imageView.getDrawable();
                        voiceAnimation.start();
                    }
                });
                // On completion the player is released and cleared and the icon returns to its
                // static image.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        voiceAnimation.stop();
                        imageView.setImageResource(R.drawable.chatto_voice_playing);
                    }
                });
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // A failed data source leaves no player, so the next call starts fresh.
                mPlayer=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps the content for the collapsed title and fills the text and formatted time; when pic is
     * non-empty its comma-separated paths, each prefixed with the system path, fill a four-column
     * grid.
     */
    public void setHeaderView(String content, String pic, String time) {
        mHeadContent = content;
        mHeaderTvContent.setText(stringIsNull(content));
        mHeaderTvTime.setText(DateTimeUtil.getTimeStr(stringIsNull(time)));
        if (pic != null && pic.length() > 0) {
            mHeaderRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            String[] picArray = pic.split(",");
            if (picArray.length == 0) {
                picArray[0] = pic;
            }
            TeacherTalkPicRecyclerAdapter adapter = new TeacherTalkPicRecyclerAdapter(this);
            final ArrayList<String> picUrls = new ArrayList<>();
            for (int i=0; i<picArray.length; i++) {
                String url = DemoApplication.getSystemPath() + picArray[i];
                picUrls.add(url);
            }
            adapter.addDatas(picUrls);
            mHeaderRecyclerView.setAdapter(adapter);
            // A tap opens a full-screen viewer over all header pictures, positioned at the tapped
            // index.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object data) {
                    ShowImagesDialog dialog = new ShowImagesDialog(TeacherTalkActivity.this, picUrls);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.setMyCurrentItem(pos);
                }
            });
        }
    }
    /**
     * Hold-to-talk gesture: pressing starts a recording and shows the overlay, moving above the
     * button switches the hint to release-to-cancel, and releasing above the top edge cancels
     * while releasing elsewhere stops the recording.
     */
    class PressToSpeakListen implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A missing microphone permission is requested with code 11111, and the
                    // recording attempt still follows; a failure there cancels, hides the overlay,
                    // shows the recording-failed toast and returns false.
                    if (!checkPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO)) {
                        requestPermission(Manifest.permission.RECORD_AUDIO, 11111);
                    }
                    try {
                        v.setPressed(true);

                        // Any voice playback is stopped first so it does not mix with the
                        // recording.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        recording_container.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        mAudioRecoderUtils.startRecord();
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        mAudioRecoderUtils.cancelRecord();
                        recording_container.setVisibility(View.INVISIBLE);
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.recoding_fail));
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // A negative y means the finger is above the button's top edge, the cancel
                    // zone.
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                // The same top-edge test as ACTION_MOVE decides between cancel and stop, and both
                // are skipped when no recorder exists.
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recording_container.setVisibility(View.INVISIBLE);
                    if (event.getY() < 0) {// 放弃录音
                        if (!mAudioRecoderUtils.isMediaRecordNull()) {
                            mAudioRecoderUtils.cancelRecord();
                        }
                    } else {
                        // 结束录音并发送
                        if (!mAudioRecoderUtils.isMediaRecordNull()) {
                            mAudioRecoderUtils.stopRecord();
                        }
                    }
                    return true;
                // A cancelled gesture discards the recording and hides the overlay.
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    recording_container.setVisibility(View.INVISIBLE);
                    if (!mAudioRecoderUtils.isMediaRecordNull()) {
                        mAudioRecoderUtils.cancelRecord();
                    }
                    return true;
                // Other actions only hide the overlay and are not consumed.
                default:
                    recording_container.setVisibility(View.INVISIBLE);
                    return false;
            }
        }
    }
}
