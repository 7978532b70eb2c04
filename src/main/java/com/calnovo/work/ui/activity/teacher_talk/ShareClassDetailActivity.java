/*
 * Shows one shared-class discussion: a header with the post text, time and attached pictures, a
 * block with coach and course details, and a paged list of comments that the user can add to with
 * text, emoji, pictures or recorded voice. On start, initView reads the research id from the
 * intent and clears its unread-count row. It then calls getShareClassDetail for the course block
 * and getInteractionDetail for the first comment page; pulling down loads older pages and inserts
 * them at the front of mList. Each successful send reloads page 1, so the input bar, the reply box
 * and the network callbacks share mList, mCurrentPage, mCurrentReplyId and mCurrentPos. EventBus
 * events reload the list, close the screen or are forwarded, and onDestroy posts a
 * NewTeacherTalkEvent when comments were changed here.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldevex.greendao.gen.NewMsgCountDao;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.calnovo.work.bean.NewMsgCount;
import com.calnovo.work.bean.eventbus.NewTeacherTalkEvent;
import com.calnovo.work.bean.eventbus.StuParentTalkEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkDeleteEvent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Relies on BaseActivity for TAG, getTeacherId, handleException, ToastDataException, stringIsNull,
 * the permission helpers and setContentViewAndStatusBar, none of which are declared in this class.
 */
public class ShareClassDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mHeaderRecyclerView;
    @BindView(R.id.list_view)
    ListView mListrView;
    @BindView(R.id.gather_comment)
    TextView mTvAppraise;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_time)
    TextView mHeaderTvTime;
    /**
     * Collapsible header block; the title tap shows it again and tv_close hides it, putting the
     * post text into the title instead.
     */
    @BindView(R.id.item_talk_list_rl)
    LinearLayout mHeaderTvContentLl;
    @BindView(R.id.tv_content)
    TextView mHeaderTvContent;
    /**
     * Main comment input in the bottom bar, used for new top-level comments.
     */
    @BindView(R.id.et_sendmessage)
    EditText mEditTextContent;
    @BindView(R.id.btn_set_mode_keyboard)
    Button btn_set_mode_keyboard;
    @BindView(R.id.ll_btn_container)
    LinearLayout ll_btn_container;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPager_answer)
    ViewPager viewPager_answer;
    @BindView(R.id.ll_face_container)
    LinearLayout ll_face_container;
    @BindView(R.id.ll_face_container_answer)
    LinearLayout ll_face_container_answer;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_emoticons_normal)
    ImageView iv_emoticons_normal;
    @BindView(R.id.iv_emoticons_normal_answer)
    ImageView iv_emoticons_normal_answer;
    @BindView(R.id.iv_emoticons_checked)
    ImageView iv_emoticons_checked;
    @BindView(R.id.big_good_img)
    ImageView mImgGoodGif;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    /**
     * Input inside the reply overlay (mCommentRl), used when replying to a specific comment.
     */
    @BindView(R.id.comment_et_send)
    EditText mComment_Et;
    /**
     * Made visible when the discussion status is 5; while it is visible, tapping a comment's reply
     * action does nothing.
     */
    @BindView(R.id.comment_finish)
    TextView mCommentFinish;
    @BindView(R.id.bar_bottom)
    LinearLayout bar_bottom;
    @BindView(R.id.recording_hint)
    TextView recordingHint;
    @BindView(R.id.recording_container)
    RelativeLayout recording_container;
    @BindView(R.id.ll_press_to_speak)
    LinearLayout ll_press_to_speak;
    @BindView(R.id.rl_mic_image)
    RelativeLayout rl_mic_image;
    @BindView(R.id.btn_set_mode_voice)
    Button btn_set_mode_voice;
    @BindView(R.id.ll_edittext)
    LinearLayout ll_edittext;
    @BindView(R.id.tv_coach_teacher_name)
    TextView mTvCoachTeacherName;
    @BindView(R.id.tv_coach_content)
    TextView mTvCoachContent;
    @BindView(R.id.tv_other_content)
    TextView mTvOtherContent;

    /**
     * Single player shared by all voice items; it is released before each new playback, on
     * completion, and in onPause if it is playing.
     */
    MediaPlayer mPlayer;
    /**
     * Icon of the voice item currently playing, kept so that starting another voice resets the
     * previous icon and animation.
     */
    ImageView mCurrentVoiceImageView;
    AnimationDrawable voiceAnimation;
    LoadingDialog mLoadingDialog;
    /**
     * Raw JSON text of themeList from getShareClassDetail, or null if the response had none.
     */
    String mQuestionListJson;

    StuParentTalkAdapter mAdapter = null;

    /**
     * Page index for getInteractionDetail, where 1 is the first page; a swipe increments it and
     * every reload after a change resets it to 1.
     */
    int mCurrentPage;
    /**
     * True when the post's createUserId equals the current teacher; decides which screen
     * gather_comment opens.
     */
    boolean isCreateUser;
    CommentDialog mDialog;
    /**
     * Raw scoreList string from the comment response, handed to TeacherScoreListActivity; it stays
     * null until a response contains scoreList.
     */
    String mTeacherListJSON;

    private InputMethodManager manager;

    /**
     * Backing list of the comment adapter; page 1 replaces its contents, while later pages are
     * inserted at index 0 so older entries sit above the ones already shown.
     */
    ArrayList<InteractionDetail> mList;
    /**
     * discussId of the comment being replied to; 0 means a top-level comment, and it returns to 0
     * when the reply overlay is closed or a reply succeeds.
     */
    int mCurrentReplyId = 0;
    String mStrCommentHint;
    /**
     * Comes from the intent with -1 as the default; -1 makes initView stop after a toast.
     */
    int mResearchId;
    /**
     * List position of the comment being replied to; the input bar sets it to -1, and on a
     * statusCode 0 reply createComment removes the row at this position unless it is -1.
     */
    int mCurrentPos;
    /**
     * Public and static, so it is readable without an instance; it is set from the END_TIME intent
     * extra and then from the response's endTime or a fixed no-limit label.
     */
    public static String mEndTime;
    /**
     * Reset to false in initView; when it is true, onRestart closes this screen.
     */
    public static boolean isFinish;
    /**
     * Set after a create or delete response so that onDestroy tells the list screen to refresh.
     */
    boolean isNeedRefreshList;
    /**
     * Fourteen recording-level frames, indexed by half the reported decibel value.
     */
    private int[] micImages;
    /**
     * Length of the current recording in whole seconds, sent as the voice duration.
     */
    long audioTime;
    AudioRecoderUtils mAudioRecoderUtils;
    NewMsgCountDao unreadDao;
    /**
     * teachId from the sharedTeach object, passed on to ClassroomPerformanceActivity.
     */
    int mTeachId;
    /**
     * Post text from the last header update, shown as the title when the header is collapsed.
     */
    String mHeadContent;
    /**
     * Read from the intent with a default of -1; when it equals the current teacher and that
     * teacher is not the creator, the appraise entry is hidden.
     */
    int mCoachTeacherId;
    /**
     * themeRootName from sharedTeach, passed to both evaluation screens.
     */
    String mPerformanceTitle;
    int mType;

    private static final int STATUS_GONE = 1;
    private static final int STATUS_VISI_NO_CHOOSE = 2;
    private static final int STATUS_VISI_YES_CHOOSE = 3;
    /**
     * Holds researchStatus from the last comment response; the value 5 hides the input bar.
     */
    int mCurrenStatus;

    /**
     * Gets the input method manager before any keyboard handling, sets the layout before initView
     * touches the bound views, and registers with EventBus; the matching unregister is in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentViewAndStatusBar(this, R.layout.activity_share_class_detail, R.color.top_bar_bg);
        if (Build.VERSION.SDK_INT >= 23) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        }
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Runs on the main thread; only an event for this research id reloads page 1, which also
     * resets paging so the next swipe asks for page 2 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuParentTalkEvent(StuParentTalkEvent event) {
        if (event.getKey() == mResearchId) {
            mCurrentPage = 1;
            getInteractionDetail(mResearchId, mCurrentPage);
        }
    }

    /**
     * Sets up the screen state in order: it reads the ids, clears the unread row, stops on a
     * missing id, then starts both network loads and wires the bottom bar, the refresh gesture and
     * the comment dialog.
     */
    private void initView() {
        isFinish = false;
        isNeedRefreshList = false;
        mResearchId = getIntent().getIntExtra(TeacherTalkListActivity.RESEARCH_ID, -1);
        mCoachTeacherId = getIntent().getIntExtra("COATH_TEACHER_ID", -1);
        unreadDao = DemoApplication.getInstance().getDaoSession().getNewMsgCountDao();
        // Looks up unread-count rows for this research id; only the first match is deleted, which
        // runs before the -1 check below.
        final List<NewMsgCount> msg = unreadDao.queryBuilder().where(NewMsgCountDao.Properties.ResearchId.eq(mResearchId)).list();
        if (msg != null && msg.size() > 0) {
            unreadDao.delete(msg.get(0));
        }

        // Without a valid id the method returns early, so neither request is made and the bottom
        // bar is not wired.
        if (mResearchId == -1) {
            ToastDataException(this);
            return;
        }
        getShareClassDetail(mResearchId);
        // Marks this discussion screen as displayed; onDestroy writes false under the same keys.
        SharedPreferencesUtil.setDataToSP(this, "TEACHER_TALK_JPUSH", "IS_TEACHERTALK_DISPLAY", true, 2);
        initBottomView();
        mCurrentPage = 1;
        getDeviceDensity(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page number is increased before the request, so each pull asks for the next
                // older page; getInteractionDetail inserts it at the front or disables the gesture
                // when it is empty.
                mCurrentPage++;
                getInteractionDetail(mResearchId, mCurrentPage);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mCurrentPage = 1;
        // Must exist before the first getInteractionDetail call, since its callback clears and
        // fills this list.
        mList = new ArrayList<>();
        mSwipeRefreshLayout.setEnabled(true);
        getInteractionDetail(mResearchId, mCurrentPage);
        // A single CommentDialog is reused for every long press; its delete option and callback
        // are reset on each press.
        mDialog = new CommentDialog(this, getWindowManager());
        mHeaderTvContentLl.setVisibility(View.VISIBLE);
        mTvTitle.setText("有效课堂");
    }

    /**
     * Wires the bottom input area: the voice recorder and its level animation, press-to-speak, two
     * emoji pagers for each input field, and the watcher that swaps the more and send buttons.
     */
    private void initBottomView() {
        micImages = new int[]{R.drawable.record_animate_01, R.drawable.record_animate_02,
                R.drawable.record_animate_03, R.drawable.record_animate_04,
                R.drawable.record_animate_05, R.drawable.record_animate_06,
                R.drawable.record_animate_07, R.drawable.record_animate_08,
                R.drawable.record_animate_09, R.drawable.record_animate_10,
                R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14
        };
        mAudioRecoderUtils = new AudioRecoderUtils();
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                Log.d("AAAAAAAAAAAAAAAAAA", "分贝：===================" + db);
                // Maps loudness to a frame: a dB of 17.5 gives index 8, while 40 gives 20, which
                // is clamped to 13, the last frame.
                int index = (int) (db / 2);
                if (index >= micImages.length) {
                    index = micImages.length - 1;
                }
                rl_mic_image.setBackgroundResource(micImages[index]);
                // The reported time is in milliseconds; 60400 ms becomes 60 s, and at exactly 60 s
                // the overlay is hidden and the recorder stopped to cap the length.
                audioTime = time / 1000;
                if (audioTime == 60) {
                    recording_container.setVisibility(View.INVISIBLE);
                    mAudioRecoderUtils.stopRecord();
                }
            }

            @Override
            public void onStop(String filePath) {
                List<String> paths = new ArrayList<>();
                paths.add(filePath);
                createComment(mResearchId, mCurrentReplyId, "", mCurrentPos, paths, (int) audioTime);
            }
        });

        // Recording is driven by touch events on the press-to-speak area rather than by clicks.
        ll_press_to_speak.setOnTouchListener(new PressToSpeakListen());

        // Builds 37 emoji names, ee_1 to ee_37, which the grid pages below split into 20 and 17.
        reslist = getExpressionRes(37);
        List<View> lv = new ArrayList<>();
        // Pages for the main input take btn_set_mode_keyboard as a gate, so emoji taps are ignored
        // while the bar is in voice mode.
        View gv1 = getGridChildView(1, mEditTextContent, btn_set_mode_keyboard);
        View gv2 = getGridChildView(2, mEditTextContent, btn_set_mode_keyboard);
        lv.add(gv1);
        lv.add(gv2);
        viewPager.setAdapter(new ExpressionPagerAdapter(lv));

        List<View> lvAnswer = new ArrayList<>();
        // Pages for the reply box use the overload without a gate.
        View gvAnswer1 = getGridChildView(1, mComment_Et);
        View gvAnswer2 = getGridChildView(2, mComment_Et);
        lvAnswer.add(gvAnswer1);
        lvAnswer.add(gvAnswer2);
        viewPager_answer.setAdapter(new ExpressionPagerAdapter(lvAnswer));

        // Tapping the main input closes the more and emoji panels and restores the unchecked emoji
        // icon, leaving only the keyboard.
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
        // Tapping the reply input hides the reply emoji panel.
        mComment_Et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_face_container_answer.setVisibility(View.GONE);
            }
        });

        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the send button and hides the more button; clearing the
                // text swaps them back.
                if (!TextUtils.isEmpty(s)) {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                }
                Log.d(TAG, "==============onTextChanged: content = " + s + ", content.length = " + s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Log.d(TAG, "==============beforeTextChanged: s = " + s + ", start = " + start
                        + ", count = " + count + ", after = " + after);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds one emoji grid page: i == 1 takes reslist[0, 20), i == 2 takes reslist[20, end), and
     * a delete_expression entry is appended as the last cell.
     */
    private View getGridChildView(int i, final TextView tv, final View button) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each emoji name is read by reflection as a public static String field of
                // SmileUtils, and that value is appended as smiley-rendered text; any exception,
                // such as a missing field, is swallowed.
                String filename = expressionAdapter.getItem(position);
                try {

                    // Acts only while the gate button is hidden, that is, in keyboard mode.
                    if (button.getVisibility() != View.VISIBLE) {

                        if (filename != "delete_expression") {
                            Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                            Field field = clz.getField(filename);
                            tv.append(SmileUtils.getSmiledText(ShareClassDetailActivity.this, (String) field.get(null)));
                        } else {
                            if (!TextUtils.isEmpty(tv.getText())) {

                                // Deletes backwards from the cursor: for "ab[x]" with the cursor
                                // at 5, the last "[" is at 2, so "[x]" is removed whole if
                                // SmileUtils knows that key; otherwise only "]" is removed.
                                int selectionStart = tv.getSelectionStart();// 获取光标的位置
                                if (selectionStart > 0) {
                                    String body = tv.getText().toString().substring(0, selectionStart);
                                    int i = body.lastIndexOf("[");// 获取最后一个表情的位置
                                    if (i != -1) {
                                        CharSequence cs = body.substring(i, selectionStart);
                                        if (SmileUtils.containsKey(cs.toString()))
                                            tv.getEditableText().delete(i, selectionStart);
                                        else
                                            tv.getEditableText().delete(selectionStart - 1, selectionStart);
                                    } else {
                                        // With no "[" before the cursor, a single character is
                                        // removed.
                                        tv.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        return view;
    }

    /**
     * Same page layout and click handling as the overload above, but with no mode gate; it serves
     * the reply box.
     */
    private View getGridChildView(int i, final TextView tv) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") {
                        Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        tv.append(SmileUtils.getSmiledText(ShareClassDetailActivity.this, (String) field.get(null)));
                    } else {
                        if (!TextUtils.isEmpty(tv.getText())) {

                            int selectionStart = tv.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = tv.getText().toString().substring(0, selectionStart);
                                int i = body.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = body.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        tv.getEditableText().delete(i, selectionStart);
                                    else
                                        tv.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    tv.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                }

            }
        });
        return view;
    }

    /**
     * Filled in initBottomView before the grid pages read it; each page takes sublists of it.
     */
    private List<String> reslist;

    /**
     * Returns the names ee_1 through ee_getSum in order; a getSum of 0 or less gives an empty
     * list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        return reslist;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Requests 18 and 27 are camera and location according to the inline comments, and 11111
        // is the microphone request made by PressToSpeakListen; each case shows its dialog only
        // when the first result is not granted.
        if (requestCode == 18) {//相机权限
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog noSD = new AlertDialog.Builder(ShareClassDetailActivity.this)
                            .setTitle("无法拍照或录制")
                            .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // 跳到应用详情
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        // Opens this app's system details page so the user can
                                        // grant the permission; a failure to start it is only
                                        // logged.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
                    noSD.show();
                }
            }
        } else if (requestCode == 27) {//录入位置权限
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog noSD = new AlertDialog.Builder(ShareClassDetailActivity.this)
                            .setTitle("无法发送位置")
                            .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // 跳到应用详情
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
                    noSD.show();
                }
            }
            // Of the listed codes, only 27 passes the result on to super; all unlisted codes go to
            // super in the final branch.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 11111) {//麦克风权限
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog noSD = new AlertDialog.Builder(ShareClassDetailActivity.this)
                            .setTitle("无法录音")
                            .setMessage("原因：您未开启麦克风权限，请前往设置权限页面设置允许麦克风权限。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // 跳到应用详情
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
                    noSD.show();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stops and frees the player only when it is playing, and hides the recording overlay so it
     * does not stay on screen after the activity returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        recording_container.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Another component can close this screen by setting the static isFinish before the user
        // comes back.
        if (isFinish)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the displayed flag that initView set, and posts the refresh event before
        // unregistering, so the list screen learns of changes made here.
        SharedPreferencesUtil.setDataToSP(this, "TEACHER_TALK_JPUSH", "IS_TEACHERTALK_DISPLAY", false, 2);
        if (isNeedRefreshList)
            EventBus.getDefault().post(new NewTeacherTalkEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Every image picked in one pass is sent together as a single comment with empty
                // text and a voice length of 0.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                for (LocalMedia localMedia : selectList)
                    paths.add(localMedia.getPath());
                createComment(mResearchId, mCurrentReplyId, "", mCurrentPos, paths, 0);
                break;
        }
    }

    /**
     * Opens the image picker with a camera option and compression, allowing one to four images;
     * the result comes back through onActivityResult.
     */
    public void choosePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_my_style)//主题样式
                .maxSelectNum(4)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(false)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Runs on each page-1 load: it creates a new adapter over mList, scrolls to the last row, and
     * attaches the long-press, like, reply and voice listeners.
     */
    public void setRlAdapter() {
        mAdapter = new StuParentTalkAdapter(this, mList);
        mListrView.setAdapter(mAdapter);
        mListrView.setSelection(mAdapter.getCount() - 1);

        mListrView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                // The comment and its position are captured at the time of the press; delete later
                // removes that position from mList.
                final InteractionDetail data = mList.get(pos);
                // The delete option appears only on comments whose discussUserId matches the
                // current teacher.
                if (getTeacherId() == data.getDiscussUserId()) {
                    mDialog.setDeleteVisi();
                } else {
                    mDialog.setDeleteGone();
                }
                mDialog.setDialogCallback(new CommentDialog.DialogCallback() {
                    @Override
                    public void copy() {
                        ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(data.getContent(), data.getContent());
                        cmb.setPrimaryClip(clip);
                        ToastUtil.toShortToast(getBaseContext(), "复制成功");
                    }

                    @Override
                    public void delete() {
                        deleteComment(data.getDiscussId(), pos);
                    }
                });
                mDialog.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        mAdapter.setGoodClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object object) {
                InteractionDetail data = (InteractionDetail) object;
                // goodForComment sets discussLabel to 1 after a successful like, so a second tap
                // on the same comment sends nothing.
                if (data.getDiscussLabel() != 1)
                    goodForComment(data);
            }
        });

        mAdapter.setItemCommentClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object object) {
                InteractionDetail data = (InteractionDetail) object;
                // While the finished marker is shown, replies are blocked; otherwise the tap
                // stores the target id, position and hint and opens the reply overlay.
                if (mCommentFinish.getVisibility() != View.VISIBLE) {
                    mCurrentReplyId = data.getDiscussId();
                    mStrCommentHint = "回复" + data.getDiscussUserName() + "的评论";
                    mComment_Et.setHint(mStrCommentHint);
                    mCommentRl.setVisibility(View.VISIBLE);
                    ll_more.setVisibility(View.GONE);
                    mCurrentPos = position;
                }
            }
        });

        mAdapter.setVoiceClickListener(new StuParentTalkAdapter.VoiceClickListener() {
            @Override
            public void voiceClick(String url, ImageView voice) {
                playFromHttpFile(url, voice);
            }
        });
    }

    /**
     * Handles the top bar, header and reply-overlay actions; the reply overlay's background tap
     * closes it and resets the reply target to top-level.
     */
    @OnClick({R.id.back, R.id.title, R.id.comment_send, R.id.tv_close, R.id.gather_comment, R.id.comment_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title:
                // Expanding the header restores the fixed title and removes the drop-down icon
                // that tv_close added.
                if (mHeaderTvContentLl.getVisibility() == View.GONE) {
                    mHeaderTvContentLl.setVisibility(View.VISIBLE);
                    mTvTitle.setText("有效课堂");
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                break;
            case R.id.comment_rl:
                mCommentRl.setVisibility(View.GONE);
                mCurrentReplyId = 0;
                break;
            case R.id.tv_close:
                if (mHeaderTvContentLl.getVisibility() == View.VISIBLE) {
                    mHeaderTvContentLl.setVisibility(View.GONE);
                    // The title shows the post text only once the header has been filled; before
                    // that, only the header hides.
                    if (mHeadContent != null) {
                        mTvTitle.setText(mHeadContent);
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.ic_teacher_talk_show));
                    }
                }
                break;
            case R.id.comment_send://回复评论
                // Only trimmed, non-empty text is sent, as a reply to mCurrentReplyId at
                // mCurrentPos; empty text shows a toast instead.
                if (mComment_Et.getText().toString().trim().length() > 0)
                    createComment(mResearchId, mCurrentReplyId, mComment_Et.getText().toString().trim(), mCurrentPos, null, 0);
                else
                    ToastUtil.toShortToast(this, "回复内容不能为空");
                break;
            case R.id.gather_comment:
                // The creator opens the score list, but only after a response supplied scoreList;
                // other users open the performance screen with the teach id and title.
                if (isCreateUser) {
                    if (mTeacherListJSON != null) {
                        Intent intent = new Intent(this, TeacherScoreListActivity.class);
                        intent.putExtra("RESEARCH_ID", mResearchId);
                        intent.putExtra("SHARE_CLASS_PERFORMANCE_TITLE", mPerformanceTitle);
                        intent.putExtra("TEACHER_SCORE_JSON", mTeacherListJSON);
                        startActivity(intent);
                    } else
                        ToastDataException(this);
                } else {
                    Intent intent = new Intent(this, ClassroomPerformanceActivity.class);
                    intent.putExtra("RESEARCH_ID", mResearchId);
                    intent.putExtra("TEACH_ID", mTeachId);
                    intent.putExtra("SHARE_CLASS_PERFORMANCE_TITLE", mPerformanceTitle);
                    intent.putExtra("CAN_EDIT", mPerformanceTitle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Switches the bottom bar between keyboard, voice, emoji and more-options states; each case
     * sets every panel it affects so the states do not overlap.
     */
    @OnClick({R.id.btn_more, R.id.btn_send, R.id.iv_emoticons_normal, R.id.iv_emoticons_checked,
            R.id.btn_set_mode_keyboard, R.id.btn_set_mode_voice, R.id.iv_emoticons_normal_answer, R.id.rl_picture})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send://发送文本
                // A position of -1 marks a comment sent from the bar, so a statusCode 0 response
                // removes no row.
                mCurrentPos = -1;
                if (mEditTextContent.getText().toString().trim().length() > 0)
                    createComment(mResearchId, mCurrentReplyId, mEditTextContent.getText().toString().trim(), mCurrentPos, null, 0);
                else
                    ToastUtil.toShortToast(this, "评论内容不能为空");
                break;
            // Works as a three-way toggle: a closed panel opens with the option buttons, an open
            // emoji panel switches to the buttons, and open buttons close the panel.
            case R.id.btn_more://选择照片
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

            case R.id.rl_picture://照片
                choosePic();
                break;

            // Opens the emoji page inside the more panel and hides the keyboard so the two do not
            // compete for space.
            case R.id.iv_emoticons_normal://显示表情
                ll_more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.GONE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                ll_btn_container.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.VISIBLE);
                hideKeyboard();//点击表情，隐藏键盘
                break;

            case R.id.iv_emoticons_normal_answer://回复显示表情
                // The reply emoji panel simply toggles, independent of the main bar's panels.
                if (ll_face_container_answer.getVisibility() == View.VISIBLE) {//选择表情时
                    ll_face_container_answer.setVisibility(View.GONE);
                } else {
                    ll_face_container_answer.setVisibility(View.VISIBLE);//点击表情显示
                }
                break;
            case R.id.iv_emoticons_checked://隐藏表情
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);
                break;
            // Returns to text input, hides this button and shows the voice toggle, then picks send
            // or more from whether the input already has text.
            case R.id.btn_set_mode_keyboard://键盘输入
                ll_edittext.setVisibility(View.VISIBLE);
                ll_more.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btn_set_mode_voice.setVisibility(View.VISIBLE);
                mEditTextContent.requestFocus();
                ll_press_to_speak.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mEditTextContent.getText())) {
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                }
                break;
            // Switches to hold-to-record: the text field is hidden and send is replaced by more,
            // since voice is sent on release rather than by a button.
            case R.id.btn_set_mode_voice://语音输入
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
        }

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @OnLongClick(2131297114)
    public boolean onLongClick(View view) {
        view.getId();
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Skips hiding when the window's soft input mode is already STATE_HIDDEN, and needs a
        // focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSynEvent(TeacherTalkDeleteEvent event) {
        // Closes the screen only for this research id; an event for any other discussion is
        // re-posted as a TeacherTalkMainEvent with the same key.
        if (event.getKey() == mResearchId) {
            finish();
            ToastUtil.toShortToast(this, "该讨论已被删除。");
        } else {
            EventBus.getDefault().post(new TeacherTalkMainEvent(event.getKey()));
        }
    }

    /**
     * Hold-to-record gesture: press starts recording, sliding above the view arms cancellation,
     * and lifting either cancels or stops; a stop is reported through the recorder's onStop, which
     * sends the file.
     */
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Permission is requested when missing, yet recording is still attempted; a
                    // failure to start lands in the catch below.
                    if (!checkPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO))
                        requestPermission(Manifest.permission.RECORD_AUDIO, 11111);
                    try {
                        view.setPressed(true);
                        // Playback is stopped so that the voice being played is not recorded.
                        if (mPlayer != null && mPlayer.isPlaying())
                            mPlayer.stop();
                        recording_container.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        mAudioRecoderUtils.startRecord();
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.setPressed(false);
                        mAudioRecoderUtils.cancelRecord();
                        recording_container.setVisibility(View.INVISIBLE);
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.recoding_fail));
                        return false;
                    }
                    // Returning true on press is needed to receive the following MOVE and UP
                    // events.
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // A negative y means the finger has moved above the top of the button; the
                    // hint then switches to release-to-cancel.
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    view.setPressed(false);
                    recording_container.setVisibility(View.INVISIBLE);
                    if (event.getY() < 0) {
                        // The null checks skip the call when the recorder is not running, for
                        // example after the 60-second cap has already stopped it.
                        if (!mAudioRecoderUtils.isMediaRecordNull())
                            mAudioRecoderUtils.cancelRecord();
                    } else {
                        if (!mAudioRecoderUtils.isMediaRecordNull())
                            mAudioRecoderUtils.stopRecord();
                    }
                    return true;
                default:
                    // Other actions, such as a cancelled gesture, only hide the overlay.
                    recording_container.setVisibility(View.INVISIBLE);
                    return false;
            }
        }
    }

    /**
     * Loads one page of 10 comments and also refreshes the creator flag, the status, the score
     * list, the end time and the header, since they all come from data[0] of the same response.
     */
    public void getInteractionDetail(int researchId, int page) {
        Log.d(TAG, "getInteractionDetail=page==========" + page);
        RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, page, 10, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionDetail===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONObject jsonObjectData = jsonObject.getJSONArray("data").getJSONObject(0);
                            // The creator sees the appraise entry; anyone else sees it unless they
                            // are the coach teacher from the intent.
                            if (jsonObjectData.getInt("createUserId") != getTeacherId()) {
                                isCreateUser = false;
                                if (mCoachTeacherId == getTeacherId())
                                    mTvAppraise.setVisibility(View.GONE);
                                else
                                    mTvAppraise.setVisibility(View.VISIBLE);
                            } else {
                                isCreateUser = true;
                                mTvAppraise.setVisibility(View.VISIBLE);
                            }

                            // Status 5 closes the input bar and shows the finished marker, and
                            // nothing in this method shows the bar again.
                            mCurrenStatus = jsonObjectData.getInt("researchStatus");
                            if (mCurrenStatus == 5) {
                                ll_more.setVisibility(View.GONE);
                                ll_bottom.setVisibility(View.GONE);
                                mCommentFinish.setVisibility(View.VISIBLE);
                            }
                            if (!jsonObjectData.isNull("scoreList")) {
                                mTeacherListJSON = jsonObjectData.getString("scoreList");
                                Log.d(TAG, "getInteractionDetail===========scoreList：" + jsonObjectData.getString("scoreList"));
                            } else {
                                Log.d(TAG, "getInteractionDetail===========teacherList：null");
                            }
                            mEndTime = getIntent().getStringExtra("END_TIME");
                            String path = "";
                            if (!jsonObjectData.isNull("appendixList")) {
                                org.json.JSONArray jsonArray2 = jsonObjectData.getJSONArray("appendixList");
                                List<InteractionDetail.AppendixListBean> lists = new ArrayList<>();
                                lists.addAll(JSONArray.parseArray(jsonArray2.toString(), InteractionDetail.AppendixListBean.class));
                                // Joins the appendix paths with commas, so [a.jpg, b.jpg] becomes
                                // "a.jpg,b.jpg", which setHeaderView splits back apart.
                                for (int i = 0; i < lists.size(); i++) {
                                    if (i == lists.size() - 1)
                                        path = path + lists.get(i).getFilePath();
                                    else
                                        path = path + lists.get(i).getFilePath() + ",";
                                }
                            }
                            setHeaderView(
                                    jsonObjectData.isNull("content") ? "" : jsonObjectData.getString("content"),
                                    path, !jsonObjectData.isNull("createDate") ? jsonObjectData.getString("createDate") : "");
                            // A missing or empty endTime is replaced by a fixed no-limit label.
                            if (jsonObjectData.isNull("endTime") || jsonObjectData.getString("endTime").length() == 0) {
                                mEndTime = "不限时";
                            } else {
                                mEndTime = jsonObjectData.getString("endTime");
                            }
                            if (!jsonObjectData.isNull("discussList")) {
                                org.json.JSONArray jsonArray = jsonObjectData.getJSONArray("discussList");
                                ArrayList<InteractionDetail> data = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    InteractionDetail detail = JSON.parseObject(jsonArray.getJSONObject(i).toString(), InteractionDetail.class);
                                    data.add(detail);
                                }
                                // Page 1 replaces the list and rebuilds the adapter, which scrolls
                                // to the end; later pages go in front of the current rows.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(data);
                                    setRlAdapter();
                                } else {
                                    mList.addAll(0, data);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (page != 1) {
                                mSwipeRefreshLayout.setEnabled(false);
                                ToastUtil.toShortToast(getBaseContext(), "没有更多数据了。");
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
     * Sends text, image paths or a voice file with its length as a comment or a reply, behind a
     * loading dialog that onFinished dismisses.
     */
    public void createComment(int researchId, int discussId, String content, final int pos, List<String> paths, int second) {
        mLoadingDialog = new LoadingDialog(this, "正在发送");
        mLoadingDialog.show();
        RequestUtils.getInstance().createComment(researchId, getTeacherId(), discussId, content, paths, second, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createComment===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Set for every parsed response, whatever the status, so the list screen is
                    // told to refresh on exit.
                    isNeedRefreshList = true;
                    if (statusCode == 1) {
                        // Success reloads page 1 to show the new comment, then clears whichever
                        // input was used: the reply box if it is open, otherwise the main input.
                        mCurrentPage = 1;
                        getInteractionDetail(mResearchId, mCurrentPage);
                        if (mCommentRl.getVisibility() == View.VISIBLE) {
                            mComment_Et.setText("");
                            mCommentRl.setVisibility(View.GONE);
                            mCurrentReplyId = 0;
                        } else {
                            mEditTextContent.setText("");
                        }
                    } else if (statusCode == 0) {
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
     * Shows the like animation for one second whatever the outcome; on success the count and the
     * liked flag change only in memory, and the adapter redraws without a reload.
     */
    public void goodForComment(final InteractionDetail detail) {
        Glide.with(this).load(R.drawable.ic_good_for_comment).into(mImgGoodGif);
        mImgGoodGif.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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
        RequestUtils.getInstance().goodForComment(detail.getDiscussId(), getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "goodForComment===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // discussCount is increased here as the like count, and discussLabel 1
                        // blocks further likes from the listener in setRlAdapter.
                        detail.setDiscussCount(detail.getDiscussCount() + 1);
                        detail.setDiscussLabel(1);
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
     * Deletes the comment on the server and, on status 1, removes the position captured at the
     * long press from mList and redraws.
     */
    public void deleteComment(int discussId, final int pos) {
        Log.d(TAG, "deleteComment===========" + discussId);
        RequestUtils.getInstance().deleteComment(discussId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteComment===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // The server's status hint is shown for every parsed response.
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
     * 播放线上语音文件
     */
    private void playFromHttpFile(final String httpUrl, final ImageView imageView) {

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        try {
            // 初始化播放器
            if (mPlayer == null)
                mPlayer = new MediaPlayer();

            if (mCurrentVoiceImageView != null) {
                mCurrentVoiceImageView.setImageResource(R.drawable.chatto_voice_playing);
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }
            try {
                // 设置播放音频数据文件
                mPlayer.setDataSource(DemoApplication.getSystemPath() + httpUrl);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPlayer.start();
                        // The playing view is recorded only once playback starts, so the next play
                        // can stop this item's animation.
                        mCurrentVoiceImageView = imageView;
                        // 播放动画
                        imageView.setImageResource(R.anim.talk_voice_icon);
                        voiceAnimation = (AnimationDrawable) imageView.getDrawable();
                        voiceAnimation.start();
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Frees the player at the end of playback so the next item starts from a
                        // fresh instance.
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        voiceAnimation.stop();
                        imageView.setImageResource(R.drawable.chatto_voice_playing);
                    }
                });
                // Preparation is asynchronous so loading the network source does not block the UI;
                // playback begins in onPrepared.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // If setting the source fails, the player is dropped and nothing plays.
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header: it stores the text for the collapsed title, sets the text and formatted
     * time, and, when path is non-empty, shows each comma-separated file in a 4-column grid,
     * resolved against the system path.
     */
    public void setHeaderView(final String strContent, final String path, String time) {
        mHeadContent = strContent;
        mHeaderTvContent.setText(stringIsNull(strContent));
        mHeaderTvTime.setText(DateTimeUtil.getTimeStr(stringIsNull(time)));
        if (path != null && path.length() > 0) {
            mHeaderRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            String[] split = path.split(",");
            if (split.length == 0)
                split[0] = path;
            TeacherTalkPicRecyclerAdapter adapter = new TeacherTalkPicRecyclerAdapter(this);
            final ArrayList<String> list1 = new ArrayList<>();
            for (String str : split)
                list1.add(DemoApplication.getSystemPath() + str);
            adapter.addDatas(list1);
            mHeaderRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // Opens the full-screen viewer over all header images; the current item is set
                    // after show, at the tapped position.
                    ShowImagesDialog showImagesDialog = new ShowImagesDialog(ShareClassDetailActivity.this, list1);
                    showImagesDialog.setCanceledOnTouchOutside(true);
                    showImagesDialog.show();
                    showImagesDialog.setMyCurrentItem(position);
                }
            });
        }
    }

    /**
     * Loads the coach and course block; each field is set only when its key is present, so earlier
     * values stay otherwise.
     */
    public void getShareClassDetail(int researchId) {
        RequestUtils.getInstance().getShareClassDetail(getTeacherId(), researchId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getShareClassDetail===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONObject jsonObjectData = jsonObject.getJSONArray("data").getJSONObject(0);
                            if (!jsonObjectData.isNull("sharedTeach")) {
                                JSONObject jsonObjectSharePerformance = jsonObjectData.getJSONObject("sharedTeach");
                                if (!jsonObjectSharePerformance.isNull("coachUserName"))
                                    mTvCoachTeacherName.setText(jsonObjectSharePerformance.getString("coachUserName"));
                                if (!jsonObjectSharePerformance.isNull("coursesContent"))
                                    mTvCoachContent.setText(jsonObjectSharePerformance.getString("coursesContent"));
                                // The combined line needs all four keys: with className "A",
                                // sessionName "S", teachDate "D" and weekName "W", it shows
                                // "A\t\tS\t\tD\tW".
                                if (!jsonObjectSharePerformance.isNull("className") && !jsonObjectSharePerformance.isNull("sessionName")
                                        && !jsonObjectSharePerformance.isNull("teachDate") && !jsonObjectSharePerformance.isNull("weekName"))
                                    mTvOtherContent.setText(
                                            jsonObjectSharePerformance.getString("className") + "\t\t" +
                                                    jsonObjectSharePerformance.getString("sessionName") + "\t\t" +
                                                    jsonObjectSharePerformance.getString("teachDate") + "\t" +
                                                    jsonObjectSharePerformance.getString("weekName"));
                                if (!jsonObjectSharePerformance.isNull("teachId"))
                                    mTeachId = jsonObjectSharePerformance.getInt("teachId");
                                if (!jsonObjectSharePerformance.isNull("themeRootName"))
                                    mPerformanceTitle = jsonObjectSharePerformance.getString("themeRootName");
                            }
                            if (!jsonObjectData.isNull("themeList"))
                                mQuestionListJson = jsonObjectData.getJSONArray("themeList").toString();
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
                Log.d(TAG, "getShareClassDetail-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getShareClassDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getShareClassDetail-onFinished===========");
                // Also stops the shared refresh spinner, since this request runs alongside the
                // first page load.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

}
