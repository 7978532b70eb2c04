/*
 * Shows one discussion thread: a header with the thread's text, attached images and creation time,
 * a paged list of comments loaded from the server, and a composer that posts text with emoticons,
 * press-to-speak voice clips or gallery images through createComment. initView reads the research
 * id from the intent and requests page 1 through getInteractionDetail, whose callback fills the
 * header and mList and builds the adapter in setRlAdapter. Pulling to refresh prepends older
 * pages, and a successful post or a matching StuParentTalkEvent reloads from page 1.
 * mCurrentReplyId and mCurrentPos hold the reply target between a comment tap and the send. One
 * MediaPlayer in mPlayer is shared by voice playback, onPause and the record button.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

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
import android.os.PowerManager;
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
import com.zaldevex.greendao.gen.InteractionUnreadDao;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.adapter.ExpressionAdapter;
import com.calnovo.chat.adapter.ExpressionPagerAdapter;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.chat.utils.AudioRecoderUtils;
import com.calnovo.chat.utils.SmileUtils;
import com.calnovo.chat.widget.ExpandGridView;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.StuParentTalkAdapter;
import com.calnovo.work.adapter.TeacherTalkPicRecyclerAdapter;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.eventbus.StuParentTalkEvent;
import com.calnovo.work.dialog.CommentDialog;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkListActivity;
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

public class StuParentTalkActivity extends BaseActivity {
    private static final int STATUS_GONE = 1;
    private static final int STATUS_VISI_NO_CHOOSE = 2;
    private static final int STATUS_VISI_YES_CHOOSE = 3;

    @BindView(R.id.list_view)
    ListView mListrView;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    @BindView(R.id.comment_et_send)
    EditText mComment_Et;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.big_good_img)
    ImageView mImgGoodGif;
    @BindView(R.id.recycler_view)
    RecyclerView mHeaderRecyclerView;
    @BindView(R.id.tv_time)
    TextView mHeaderTvTime;
    @BindView(R.id.tv_content)
    TextView mHeaderTvContent;
    @BindView(R.id.gather_comment)
    TextView mTvGatherComment;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.bar_bottom)
    LinearLayout bar_bottom;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.comment_finish)
    TextView mCommentFinish;
    @BindView(R.id.item_talk_list_rl)
    LinearLayout mHeaderTvContentLl;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.et_sendmessage)
    EditText mEditTextContent;
    @BindView(R.id.iv_emoticons_normal)
    ImageView iv_emoticons_normal;
    @BindView(R.id.iv_emoticons_normal_answer)
    ImageView iv_emoticons_normal_answer;
    @BindView(R.id.iv_emoticons_checked)
    ImageView iv_emoticons_checked;
    @BindView(R.id.ll_face_container)
    LinearLayout ll_face_container;

    @BindView(R.id.recording_hint)
    TextView recordingHint;
    @BindView(R.id.recording_container)
    RelativeLayout recording_container;
    @BindView(R.id.ll_btn_container)
    LinearLayout ll_btn_container;
    @BindView(R.id.ll_press_to_speak)
    LinearLayout ll_press_to_speak;
    @BindView(R.id.ll_face_container_answer)
    LinearLayout ll_face_container_answer;

    @BindView(R.id.rl_mic_image)
    RelativeLayout rl_mic_image;
    @BindView(R.id.ll_edittext)
    LinearLayout ll_edittext;
    @BindView(R.id.btn_set_mode_voice)
    Button btn_set_mode_voice;
    @BindView(R.id.btn_set_mode_keyboard)
    Button btn_set_mode_keyboard;

    /**
     * Stays null until the first page-1 load succeeds and setRlAdapter builds it. Any later page
     * or list change calls notifyDataSetChanged on it, so it relies on page 1 having loaded first.
     */
    StuParentTalkAdapter mAdapter = null;

    /**
     * Created once in initView and reused for every long press. Its callback is replaced each time
     * so that it binds to the row that was pressed.
     */
    CommentDialog mDialog;

    /**
     * Static, so the value is shared across instances. initView resets it to false, and onRestart
     * finishes the activity whenever it is true.
     */
    public static boolean isFinish;

    /**
     * Comments in display order. Older pages are inserted at index 0, so the oldest loaded comment
     * comes first. The adapter shares this list, and the positions passed to its callbacks index
     * straight into it.
     */
    ArrayList<InteractionDetail> mList;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPager_answer)
    ViewPager viewPager_answer;

    /**
     * Static. getInteractionDetail first fills it from the intent's END_TIME extra and then
     * overwrites it from the response. It is passed on to the settings screen.
     */
    public static String mEndTime;
    /**
     * Emoticon names "ee_1" to "ee_37", built by getExpressionRes(37) and split across two grid
     * pages.
     */
    private List<String> reslist;
    private InputMethodManager manager;

    /**
     * The header text is kept so the title bar can show it while the header is collapsed through
     * tv_close. It is null until the first successful load.
     */
    String mHeadContent;

    /**
     * The page number for the next request. Page 1 replaces the list, and each pull to refresh
     * increments it to fetch the next older page.
     */
    int mCurrentPage;
    /**
     * The list position of the comment being replied to, or -1 for a top-level send from btn_send.
     * createComment removes this row when the server answers with statusCode 0.
     */
    int mCurrentPos;
    /**
     * The discussId of the comment being replied to. 0 means a top-level comment. It is reset when
     * the reply panel is closed or a reply succeeds.
     */
    int mCurrentReplyId = 0;
    /**
     * Read from the intent in initView. It is -1 when the extra is missing, and setup then stops.
     */
    int mResearchId;
    int mType;
    private PowerManager.WakeLock wakeLock;

    /**
     * Fourteen microphone level frames, indexed 0 to 13 by the decibel value in the recorder's
     * onUpdate callback.
     */
    private int[] micImages;
    AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Length of the current recording in whole seconds, refreshed on every level update. onStop
     * sends it as the clip length.
     */
    long audioTime;

    /**
     * A new dialog is created on each createComment call and dismissed in that request's
     * onFinished.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Hint shown in the reply field, e.g. "回复" plus the commenter's name plus "的评论".
     */
    String mStrCommentHint;

    /**
     * greenDAO access to the unread records. Both initView and onDestroy delete the record for
     * this thread.
     */
    InteractionUnreadDao unreadDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideKeyboard uses this service to close the soft keyboard.
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentViewAndStatusBar(this, R.layout.activity_stu_parent_talk, R.color.top_bar_bg);
        // The layout workaround is attached only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        }
        // Registered here and unregistered in onDestroy, so onStuParentTalkEvent is only delivered
        // while the activity exists.
        EventBus.getDefault().register(this);
        // initView works on views from the layout, so it must run after the content view is set.
        initView();
    }

    /**
     * Delivered on the main thread. Events for other research ids are ignored. A match reloads
     * from page 1, which replaces mList and rebuilds the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuParentTalkEvent(StuParentTalkEvent event) {
        int key = event.getKey();
        if (key == mResearchId) {
            mCurrentPage = 1;
            getInteractionDetail(mResearchId, mCurrentPage);
        }

    }

    /**
     * Order matters here: the unread record is cleared first, then the id is checked, then the
     * composer, the refresh listener, the list and the dialog are set up before the first request.
     */
    private void initView() {
        isFinish = false;
        mResearchId = getIntent().getIntExtra(TeacherTalkListActivity.RESEARCH_ID, -1);
        unreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
        // Only the first unread record found for this id is deleted. The query runs even when the
        // id is -1.
        List<InteractionUnread> list = unreadDao.queryBuilder()
                .where(InteractionUnreadDao.Properties.ResearchId.eq(mResearchId)).list();
        if (list != null && list.size() > 0 && list.get(0) != null) {
            InteractionUnread interactionUnread = list.get(0);
            unreadDao.delete(interactionUnread);
        }
        // A missing id shows the data-error toast and returns before any request or list setup
        // happens.
        if (mResearchId == -1) {
            ToastDataException(this);
            return;
        }
        // Stores the open thread's id in preferences. onDestroy writes -1 back to the same key.
        SharedPreferencesUtil.setDataToSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID", mResearchId, 0);
        initBottomView();
        mCurrentPage = 1;
        getDeviceDensity(this);
        // Pulling down loads the next page. getInteractionDetail prepends it, so older comments
        // appear above the ones already shown.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage++;
                getInteractionDetail(mResearchId, mCurrentPage);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mCurrentPage = 1;
        mList = new ArrayList<>();
        // Pull to refresh stays enabled until a later page comes back without a discussList.
        mSwipeRefreshLayout.setEnabled(true);
        getInteractionDetail(mResearchId, mCurrentPage);
        mDialog = new CommentDialog(this, getWindowManager());
        // Opens with the header expanded and the title set to its default text. Tapping the title
        // restores this same state after the header has been collapsed.
        mHeaderTvContentLl.setVisibility(View.VISIBLE);
        mTvTitle.setText("讨论");
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void initBottomView() {
        // Fourteen frames, so valid indexes run from 0 to 13. onUpdate caps its index at 13.
        micImages = new int[]{R.drawable.record_animate_01, R.drawable.record_animate_02, R.drawable.record_animate_03, R.drawable.record_animate_04,
                R.drawable.record_animate_05, R.drawable.record_animate_06, R.drawable.record_animate_07, R.drawable.record_animate_08,
                R.drawable.record_animate_09, R.drawable.record_animate_10, R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14};
        mAudioRecoderUtils = new AudioRecoderUtils();
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                Log.d("AAAAAAAAAAAAAAAAAA", "分贝：===================" + db);
                // Each frame covers 2 dB. For example, db 17.4 gives (int) 8.7 = 8, which is frame
                // record_animate_09; db 30 gives 15, which is capped to 13, the last frame.
                int voiceValue = (int) (db / 2.0);
                int index = voiceValue >= 13 ? 13 : voiceValue;
                rl_mic_image.setBackgroundResource(micImages[index]);
                // Milliseconds are truncated to seconds, so 59999 ms counts as 59. An update that
                // reads exactly 60 seconds hides the overlay and stops the recording.
                audioTime = (time / 1000);
                if (audioTime == 60) {
                    recording_container.setVisibility(View.INVISIBLE);
                    mAudioRecoderUtils.stopRecord();
                }
            }

            @Override
            public void onStop(String filePath) {
                List<String> filePathList = new ArrayList<>();
                filePathList.add(filePath);
                createComment(mResearchId, mCurrentReplyId, "", mCurrentPos, filePathList, (int) audioTime);
            }
        });
        ll_press_to_speak.setOnTouchListener(new PressToSpeakListen());
        // Page 1 gets the first 20 names, ee_1 to ee_20. Page 2 gets the remaining 17, ee_21 to
        // ee_37. Each page then gets a delete key as its last cell.
        reslist = getExpressionRes(37);
        List<View> views = new ArrayList<View>();
        // The main composer's pages are gated on btn_set_mode_keyboard: taps do nothing while that
        // button is visible, which is the voice mode set in onBottomClick.
        View gv1 = getGridChildView(1, mEditTextContent, btn_set_mode_keyboard);
        View gv2 = getGridChildView(2, mEditTextContent, btn_set_mode_keyboard);
        views.add(gv1);
        views.add(gv2);
        viewPager.setAdapter(new ExpressionPagerAdapter(views));
        List<View> views2 = new ArrayList<View>();
        // The reply field's pages use the overload without a gate, so they always insert or
        // delete.
        View gv3 = getGridChildView(1, mComment_Et);
        View gv4 = getGridChildView(2, mComment_Et);
        views2.add(gv3);
        views2.add(gv4);
        viewPager_answer.setAdapter(new ExpressionPagerAdapter(views2));

        // Tapping the main field closes the more panel and the emoticon panel and shows the
        // unpressed emoticon icon again.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ll_more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.GONE);
            }
        });

        // Tapping the reply field hides only its own emoticon panel.
        mComment_Et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_face_container_answer.setVisibility(View.GONE);
            }
        });
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "==============beforeTextChanged: s = " + s + ", start = " + start +
                        ", count = " + count + ", after = " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text decides which button shows: send when there is text, more when it is empty.
                // Text that is only spaces still counts as text here, but btn_send trims it and
                // rejects it with a toast.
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
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds one emoticon grid page that edits textView. Taps are ignored while imgReplace is not
     * visible.
     */
    private View getGridChildView(int i, final TextView textView, final View imgReplace) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        final ExpandGridView gridview = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        // Any i other than 1 or 2 gives a page holding only the delete key. Page 1 needs reslist
        // to have at least 20 entries, or subList throws.
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        // The delete key is the last cell of each page. The click handler tells it apart from
        // emoticons by this name.
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gridview.setAdapter(expressionAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    // In voice mode imgReplace is hidden, so neither inserting nor deleting
                    // happens.
                    if (imgReplace.getVisibility() != View.VISIBLE) {
                        if (filename != "delete_expression") {
                            // Each emoticon name is read as a public static String field on
                            // SmileUtils. That field's value goes through getSmiledText and is
                            // appended at the end of the text, not at the cursor.
                            Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                            Field field = clz.getField(filename);
                            textView.append(com.calnovo.chat.utils.SmileUtils.getSmiledText(StuParentTalkActivity.this, (String) field.get(null)));
                        } else {
                            // Backspace works on the text before the cursor. If everything from
                            // the last "[" up to the cursor is a known emoticon key, that whole
                            // token is removed; otherwise one character is removed. For example,
                            // with "ok[x]" and the cursor at 5, the token "[x]" at 2..5 goes if it
                            // is a key, else only index 4 goes.
                            if (!TextUtils.isEmpty(textView.getText())) {
                                int selectionStart;
                                selectionStart = textView.getSelectionStart();
                                // With the cursor at position 0 there is nothing before it, so
                                // nothing is deleted.
                                if (selectionStart > 0) {
                                    String body = textView.getText().toString().substring(0, selectionStart);
                                    int lastIndexOfBracket = body.lastIndexOf("[");
                                    if (lastIndexOfBracket != -1) {
                                        CharSequence name = body.substring(lastIndexOfBracket, selectionStart);
                                        if (com.calnovo.chat.utils.SmileUtils.containsKey(name.toString()))
                                            textView.getEditableText().delete(lastIndexOfBracket, selectionStart);
                                        else
                                            textView.getEditableText().delete(selectionStart - 1, selectionStart);
                                    } else {
                                        textView.getEditableText().delete(selectionStart - 1, selectionStart);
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
     * The same page builder as above but without the visibility gate. The reply field uses it.
     */
    private View getGridChildView(int i, final TextView textView) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gridview = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gridview.setAdapter(expressionAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.calnovo.chat.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        textView.append(com.calnovo.chat.utils.SmileUtils.getSmiledText(StuParentTalkActivity.this, (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(textView.getText())) {
                            int selectionStart;
                            selectionStart = textView.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = textView.getText().toString().substring(0, selectionStart);
                                int lastIndexOfBracket = body.lastIndexOf("[");
                                if (lastIndexOfBracket != -1) {
                                    CharSequence name = body.substring(lastIndexOfBracket, selectionStart);
                                    if (com.calnovo.chat.utils.SmileUtils.containsKey(name.toString()))
                                        textView.getEditableText().delete(lastIndexOfBracket, selectionStart);
                                    else
                                        textView.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else
                                    textView.getEditableText().delete(selectionStart - 1, selectionStart);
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
     * Returns "ee_1" through "ee_" + getSum in order. A getSum of 0 or less gives an empty list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        return reslist;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        // Request codes are 18 for camera, 27 for location and 11111 for microphone; 11111 is the
        // code passed from PressToSpeakListen. The compound condition works out to grantResults[0]
        // != PERMISSION_GRANTED, so any result other than granted opens the go-to-settings dialog.
        // An empty grantResults array, as from a cancelled request, opens no dialog.
        if (requestCode == 18) {
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setTitle("无法拍照或录制")
                        .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens this app's own details page in system settings so the user can
                            // grant the permission. A failure to start it is only printed.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
            // The camera and microphone branches return here without calling super. The location
            // branch and any other code fall through to super.
            return;
        } else if (requestCode == 27) {
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setTitle("无法发送位置")
                        .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
        } else if (requestCode == 11111) {
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_DENIED)
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setTitle("无法录音")
                        .setMessage("原因：您未开启麦克风权限，请前往设置权限页面设置允许麦克风权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
            return;
        }
        // Reached only for request code 27 and for codes this method does not handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped and released only while it is actually playing. A player that has
        // been prepared but is not playing is kept; a released player is nulled.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // The recording overlay is hidden so that it does not remain visible when the activity
        // comes back.
        recording_container.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes the activity on return whenever the static flag has been set since initView
        // cleared it.
        if (isFinish)
            StuParentTalkActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Writes -1 back to the preference that initView set to this thread's id.
        SharedPreferencesUtil.setDataToSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID", -1, 0);
        // Any unread record for this thread that exists at close is deleted, just like the one at
        // open.
        List<InteractionUnread> list = unreadDao.queryBuilder()
                .where(InteractionUnreadDao.Properties.ResearchId.eq(mResearchId)).list();
        if (list != null && list.size() > 0 && list.get(0) != null) {
            InteractionUnread interactionUnread = list.get(0);
            unreadDao.delete(interactionUnread);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with CHOOSE_REQUEST are handled; anything else is ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> pathList = new ArrayList<String>();
                    // The paths of all selected images go into one comment. It has empty text and
                    // audio length 0 and uses the current reply target and position.
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                    createComment(mResearchId, mCurrentReplyId, "", mCurrentPos, pathList, 0);
                    break;
            }
        }
    }

    /**
     * Lets the user pick 1 to 4 images, with the camera option available. The result comes back to
     * onActivityResult under CHOOSE_REQUEST.
     */
    public void choosePic() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_my_style)//主题样式
                .maxSelectNum(4)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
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
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Called on every page-1 load, so a fresh adapter replaces the old one and all listeners are
     * attached again. The list then jumps to its last row, the newest comment.
     */
    public void setRlAdapter() {
        mAdapter = new StuParentTalkAdapter(this, mList);
        mListrView.setAdapter(mAdapter);
        mListrView.setSelection(mAdapter.getCount() - 1);
        mListrView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                // The row position is used as an index into mList, and both the copy and delete
                // callbacks capture it here.
                final InteractionDetail data = mList.get(pos);
                mDialog.setDeleteGone();
                mDialog.setDialogCallback(new CommentDialog.DialogCallback() {
                    @Override
                    public void copy() {
                        ClipboardManager clipboard = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The comment text serves as both the clip label and the copied text.
                        ClipData clip = ClipData.newPlainText(data.getContent(), data.getContent());
                        clipboard.setPrimaryClip(clip);//把数据集设置（复制）到剪贴板
                        ToastUtil.toShortToast(getBaseContext(), "复制成功");
                    }

                    @Override
                    public void delete() {
                        deleteComment(data.getDiscussId(), pos);
                    }
                });
                mDialog.show();
                return true;
            }
        });

        // The row's delete button asks for confirmation through showDeleteDialog before
        // deleteComment runs.
        mAdapter.setItemdeleteClickListener(new ViewItemClickListener() {
            @Override
            public void click(final int position, Object data) {
                final InteractionDetail interactionDetail = mList.get(position);
                showDeleteDialog(StuParentTalkActivity.this, position, interactionDetail);
            }
        });

        mAdapter.setGoodClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object item) {
                InteractionDetail talkComment = (InteractionDetail) item;
                // A like is sent only when discussLabel is not 1. goodForComment sets the label to
                // 1 on success, so later taps on the same comment do nothing.
                if (talkComment.getDiscussLabel() != 1)
                    goodForComment(talkComment);
            }
        });

        mAdapter.setItemCommentClickListener(new ViewItemClickListener() {
            @Override
            public void click(int pos, Object data) {
                InteractionDetail talkComment = (InteractionDetail) data;
                // Replies are blocked once the finished banner is showing, which happens when
                // researchStatus is 5. Otherwise the reply target, hint and position are set and
                // the reply panel opens.
                if (mCommentFinish.getVisibility() != View.VISIBLE) {
                    mCurrentReplyId = talkComment.getDiscussId();
                    mStrCommentHint = "回复" + talkComment.getDiscussUserName() + "的评论";
                    mComment_Et.setHint(mStrCommentHint);
                    mCommentRl.setVisibility(View.VISIBLE);
                    ll_more.setVisibility(View.GONE);
                    mCurrentPos = pos;
                }
            }
        });

        mAdapter.setVoiceClickListener(new StuParentTalkAdapter.VoiceClickListener() {
            @Override
            public void voiceClick(String path, ImageView imageView) {
                // Playback goes through the single shared mPlayer, so starting a clip ends any
                // clip already playing.
                playFromHttpFile(path, imageView);
            }
        });
    }

    /**
     * On confirmation the comment is deleted by its discussId, and row pos is removed from mList
     * after the server reports success.
     */
    public void showDeleteDialog(Context context, final int pos, final InteractionDetail item) {
        final HintDailog dialog = new HintDailog(context);
        dialog.setContent("删除该评论？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteComment(item.getDiscussId(), pos);
            }
        });
        dialog.show();
    }

    @OnClick({R.id.back, R.id.comment_send, R.id.gather_comment, R.id.title, R.id.tv_close, R.id.comment_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment_send:

                // The reply panel sends trimmed text with no files. Text that is empty after
                // trimming only shows a toast.
                if (mComment_Et.getText().toString().trim().length() > 0) {
                    createComment(mResearchId, mCurrentReplyId, mComment_Et.getText().toString().trim(), mCurrentPos, null, 0);

                } else {
                    ToastUtil.toShortToast(this, "回复内容不能为空");
                }
                break;
            case R.id.gather_comment:
                // This button is shown only to the thread's creator, as set in
                // getInteractionDetail. A status of 5 opens the feedback detail; any other status
                // opens the settings screen with the end time and the id.
                if (mCurrenStatus == 5) {
                    Intent intent = new Intent(this, InteractionFeedbackDetailActivity.class);
                    intent.putExtra("RESEARCH_ID", mResearchId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, StuParentTalkSettingActivity.class);
                    intent.putExtra("END_TIME", mEndTime);
                    intent.putExtra("TALK_ID", mResearchId);
                    startActivity(intent);
                }
                break;
            case R.id.title:
                // Tapping the title expands the header again and restores the default title with
                // no icon.
                if (mHeaderTvContentLl.getVisibility() == View.GONE) {
                    mHeaderTvContentLl.setVisibility(View.VISIBLE);
                    mTvTitle.setText("讨论");
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                break;
            case R.id.tv_close:
                // Collapsing the header shows the thread text in the title with an expand icon. If
                // nothing has loaded yet, mHeadContent is null and the title stays as it is.
                if (mHeaderTvContentLl.getVisibility() == View.VISIBLE) {
                    mHeaderTvContentLl.setVisibility(View.GONE);
                    if (mHeadContent != null) {
                        mTvTitle.setText(mHeadContent);
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                                getResources().getDrawable(R.drawable.ic_teacher_talk_show));
                    }
                }

                break;
            case R.id.comment_rl:
                // Tapping the reply overlay closes it and drops the reply target. mCurrentPos
                // keeps its last value.
                mCommentRl.setVisibility(View.GONE);
                mCurrentReplyId = 0;
                break;
        }
    }

    @OnClick({R.id.btn_set_mode_voice, R.id.btn_set_mode_keyboard, R.id.btn_send, R.id.btn_more,
            R.id.iv_emoticons_normal, R.id.iv_emoticons_checked, R.id.rl_picture, R.id.iv_emoticons_normal_answer})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // The more button cycles through three states: closed opens the button grid; open
                // with emoticons switches to the buttons; open with buttons closes the panel.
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
                // Setting the position to -1 marks a top-level send, so a statusCode 0 reply in
                // createComment removes no row.
                mCurrentPos = -1;
                if (mEditTextContent.getText().toString().trim().length() > 0) {

                    createComment(mResearchId, mCurrentReplyId, mEditTextContent.getText().toString().trim(), mCurrentPos, null, 0);
                } else {
                    ToastUtil.toShortToast(this, "评论内容不能为空");
                }

                break;
            case R.id.btn_set_mode_voice:
                // Voice mode hides the text field and the send button and shows the press-to-speak
                // bar. Hiding the keyboard button is what turns on the emoticon gate in
                // getGridChildView.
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
            case R.id.btn_set_mode_keyboard:
                ll_edittext.setVisibility(View.VISIBLE);
                ll_more.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btn_set_mode_voice.setVisibility(View.VISIBLE);
                mEditTextContent.requestFocus();
                ll_press_to_speak.setVisibility(View.GONE);
                // Back in keyboard mode, the send and more buttons are chosen from the current
                // text, the same way the text watcher chooses them.
                if (TextUtils.isEmpty(mEditTextContent.getText())) {
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_emoticons_normal: // 点击显示表情框
                ll_more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.GONE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                ll_btn_container.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.VISIBLE);
                //隐藏键盘
                hideKeyboard();
                break;
            case R.id.iv_emoticons_checked: // 点击隐藏表情框
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);
                break;
            case R.id.iv_emoticons_normal_answer: // 点击显示表情框
                // The reply panel's emoticon icon toggles its grid open and closed.
                if (ll_face_container_answer.getVisibility() == View.VISIBLE)
                    ll_face_container_answer.setVisibility(View.GONE);
                else {
                    ll_face_container_answer.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rl_picture: // 照片
                choosePic();
                break;
        }
    }

    @OnLongClick(2131297114)
    public boolean onLongClick(View view) {
        view.getId();
        // Returns false, so the long click is not consumed and still reaches any other handler.
        return false;
    }

    private void hideKeyboard() {
        // The keyboard is left alone when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN
        // or no view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * researchStatus from the last load. A value of 5 hides the composer, shows the finished
     * label, blocks replies and makes the creator's button open the feedback detail.
     */
    int mCurrenStatus;

    public void getInteractionDetail(final int researchId, int page) {
        Log.d(TAG, "getInteractionDetail=page==========" + page);
        // Requests 10 comments per page for this teacher and thread.
        RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, page, 10,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "getInteractionDetail===========" + response.toString());
                        try {
                            JSONObject json = new JSONObject(response);
                            int errorCode = json.getInt("statusCode");
                            String codemsg = json.getString("statusHint");
                            // statusCode 1 means success. Any other code shows statusHint as a
                            // toast and leaves the screen unchanged.
                            if (errorCode == 1) { // 成功
                                if (!json.isNull("data")) {

                                    org.json.JSONArray jsonArray = json.getJSONArray("data");
                                    // The thread's own fields are read from the first element of
                                    // data, so an empty array throws here and is printed by the
                                    // catch below.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    if (jsonObject.getInt("createUserId") == getTeacherId()) {
                                        // 如果是自己，则显示更改设置按钮
                                        mTvGatherComment.setVisibility(View.VISIBLE);
                                        mTvGatherComment.setText("设置");
                                    } else {
                                        mTvGatherComment.setVisibility(View.GONE);
                                    }
                                    mCurrenStatus = jsonObject.getInt("researchStatus");
                                    if (mCurrenStatus == 5) {
                                        ll_more.setVisibility(View.GONE);
                                        ll_bottom.setVisibility(View.GONE);
                                        mCommentFinish.setVisibility(View.VISIBLE);
                                    }

                                    StuParentTalkActivity.mEndTime = getIntent().getStringExtra("END_TIME");
                                    String appendixList = "";
                                    // Attachment paths are joined with commas, with no trailing
                                    // comma. For example, paths a, b and c give "a,b,c", which
                                    // setHeaderView splits again.
                                    if (!jsonObject.isNull("appendixList")) {
                                        List<InteractionDetail.AppendixListBean> list = new ArrayList<>();
                                        list.addAll(JSONArray.parseArray(jsonObject.getJSONArray("appendixList").toString(),
                                                InteractionDetail.AppendixListBean.class));
                                        for (int p = 0; p < list.size(); p++) {
                                            if (p == list.size() - 1)
                                                appendixList += list.get(p).getFilePath();
                                            else
                                                appendixList += list.get(p).getFilePath() + ",";
                                        }
                                    }
                                    // A missing content or createDate is passed on as an empty
                                    // string.
                                    setHeaderView(jsonObject.isNull("content") ? "" : jsonObject.getString("content"),
                                            appendixList, jsonObject.isNull("createDate") ? "" : jsonObject.getString("createDate"));

                                    // The response's endTime overrides the intent extra read
                                    // above. A null or empty endTime becomes the unlimited-time
                                    // label "不限时".
                                    if (jsonObject.isNull("endTime") || jsonObject.getString("endTime").length() == 0) {
                                        StuParentTalkActivity.mEndTime = "不限时";
                                    } else {
                                        StuParentTalkActivity.mEndTime = jsonObject.getString("endTime");
                                    }
                                    if (!jsonObject.isNull("discussList")) {
                                        org.json.JSONArray topicArray = jsonObject.getJSONArray("discussList");
                                        ArrayList<InteractionDetail> list = new ArrayList<>();
                                        for (int i = 0; i < topicArray.length(); i++) {
                                            InteractionDetail ti = JSON.parseObject(topicArray.getJSONObject(i).toString(), InteractionDetail.class);
                                            list.add(ti);
                                        }
                                        // Page 1 replaces the list and rebuilds the adapter. Later
                                        // pages are inserted in front in their own order. For
                                        // example, [c, d] plus a page [a, b] becomes [a, b, c, d].
                                        if (page == 1) {
                                            mList.clear();
                                            mList.addAll(list);
                                            setRlAdapter();
                                        } else {
                                            mList.addAll(0, list);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // A later page without a discussList disables pull to
                                        // refresh and shows a toast. On page 1, a missing list
                                        // leaves the current list unchanged.
                                        if (page != 1) {
                                            mSwipeRefreshLayout.setEnabled(false);
                                            ToastUtil.toShortToast(getBaseContext(), "没有更多数据了。");
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), codemsg);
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
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d(TAG, "getInteractionDetail-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "getInteractionDetail-onFinished===========");
                        // Runs after success, error or cancel, so the refresh spinner always
                        // stops.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * list is null for text comments, and audioLength is 0 for anything except voice. The loading
     * dialog stays up until this request's onFinished.
     */
    public void createComment(final int researchId, final int replyId, String content, final int pos, List<String> list, int audioLength) {
        mLoadingDialog = new LoadingDialog(this, "正在发送");
        mLoadingDialog.show();
        RequestUtils.getInstance().createComment(researchId, getTeacherId(), replyId, content, list,
                audioLength, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "createComment===========" + response.toString());
                        try {
                            JSONObject json = new JSONObject(response);
                            int errorCode = json.getInt("statusCode");
                            String codemsg = json.getString("statusHint");
                            if (errorCode == 1) { // 成功
                                // On success the thread is reloaded from page 1, and whichever
                                // composer was in use is cleared. A reply also closes its panel
                                // and resets the reply target.
                                mCurrentPage = 1;
                                getInteractionDetail(mResearchId, mCurrentPage);
                                if (mCommentRl.getVisibility() == View.VISIBLE) {
                                    mComment_Et.setText("");
                                    mCommentRl.setVisibility(View.GONE);
                                    mCurrentReplyId = 0;
                                } else {
                                    mEditTextContent.setText("");
                                }
                            } else if (errorCode == 0) {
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
                                // Any other status code shows the server's hint, and the typed
                                // text is kept.
                                ToastUtil.toShortToast(getBaseContext(), codemsg);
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
                    public void onCancelled(Callback.CancelledException cex) {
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
     * The like animation plays for one second whatever the server answers. The count is updated
     * only after statusCode 1.
     */
    public void goodForComment(final InteractionDetail talkComment) {
        Glide.with(this).load(R.drawable.ic_good_for_comment).into(mImgGoodGif);
        mImgGoodGif.setVisibility(View.VISIBLE);

        // The Handler is tied to the calling thread's looper, which is the main thread for the
        // adapter click that calls this.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImgGoodGif.setVisibility(View.GONE);
                            }
                        });

                    }
                },
                1000);

        RequestUtils.getInstance().goodForComment(talkComment.getDiscussId(), getTeacherId(),
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "goodForComment===========" + response.toString());
                        try {
                            JSONObject json = new JSONObject(response);
                            int errorCode = json.getInt("statusCode");
                            String codemsg = json.getString("statusHint");
                            if (errorCode == 1) { // 成功
                                // The counter and label are updated locally instead of by
                                // reloading. The count goes up by exactly 1, and a label of 1
                                // blocks further likes.
                                talkComment.setDiscussCount(talkComment.getDiscussCount() + 1);
                                talkComment.setDiscussLabel(1);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), codemsg);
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
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d(TAG, "goodForComment-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "goodForComment-onFinished===========");
                    }
                });
    }

    /**
     * pos is captured when the delete is triggered. On success that position is removed from
     * mList, so the list must keep its order until the reply comes back.
     */
    public void deleteComment(final int discussId, final int pos) {
        Log.d(TAG, "deleteComment===========" + discussId);
        RequestUtils.getInstance().deleteComment(discussId, getTeacherId(),
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "deleteComment===========" + response.toString());
                        try {
                            JSONObject json = new JSONObject(response);
                            int errorCode = json.getInt("statusCode");
                            String codemsg = json.getString("statusHint");
                            // statusHint is shown for every response, successful or not.
                            ToastUtil.toShortToast(getBaseContext(), codemsg);
                            if (errorCode == 1) { // 成功
                                mList.remove(pos);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), codemsg);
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
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d(TAG, "deleteComment-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "deleteComment-onFinished===========");
                    }
                });
    }

    /**
     * The single player shared by clip playback, onPause and the record button. It is null when
     * nothing is loaded.
     */
    MediaPlayer mPlayer;
    /**
     * The icon of the clip that played last. It is reset to the static icon when another clip
     * starts.
     */
    ImageView mCurrentVoiceImageView;
    AnimationDrawable voiceAnimation;

    private void playFromHttpFile(String mediaAddress, final ImageView imageView) {
        // Any existing player is released first, so only one clip plays at a time.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        try {
            if (mPlayer == null)
                mPlayer = new MediaPlayer();
            //播放前一个音频的时候需要结束该动画，并进行相应的切换
            if (null != mCurrentVoiceImageView) {
                mCurrentVoiceImageView.setImageResource(R.drawable.chatto_voice_playing);
                if (null != voiceAnimation) {
                    voiceAnimation.stop();
                }
            }
            try {
                // The full address is the system path prefix followed by the relative path from
                // the comment.
                mPlayer.setDataSource(DemoApplication.getSystemPath() + mediaAddress);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPlayer.start();
                        mCurrentVoiceImageView = imageView;
                        mCurrentVoiceImageView.setImageResource(R.anim.talk_voice_icon);
                        // The cast requires talk_voice_icon to be an animation-list drawable.
                        voiceAnimation = (AnimationDrawable) imageView.getDrawable();
                        voiceAnimation.start();
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player is released on completion and mPlayer is set to null, so the
                        // next tap creates a new one.
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        voiceAnimation.stop();
                        imageView.setImageResource(R.drawable.chatto_voice_playing);
                    }
                });
                // Preparation is asynchronous; onPrepared starts playback and the icon animation
                // once the stream is ready.
                mPlayer.prepareAsync();
            } catch (IOException ex) {
                // A setDataSource failure leaves mPlayer null and nothing plays.
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the thread text, formats the creation time and fills a 4-column image grid from the
     * comma-separated paths. The grid is built only when the path string is non-empty.
     */
    public void setHeaderView(String content, String multimediaFilesList,
                              String createDate) {
        mHeadContent = content;
        mHeaderTvContent.setText(stringIsNull(content));
        mHeaderTvTime.setText(DateTimeUtil.getTimeStr(stringIsNull(createDate)));
        if (multimediaFilesList != null && multimediaFilesList.length() > 0) {
            mHeaderRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            String[] path = multimediaFilesList.split(",");
            if (path.length == 0)
                path[0] = multimediaFilesList;
            TeacherTalkPicRecyclerAdapter adapter = new TeacherTalkPicRecyclerAdapter(this);
            ArrayList<String> list = new ArrayList<>();
            for (String p : path) {
                // Each relative path gets the same system path prefix that voice playback uses.
                list.add(DemoApplication.getSystemPath() + p);
            }
            adapter.addDatas(list);
            mHeaderRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    ShowImagesDialog dialog = new ShowImagesDialog(StuParentTalkActivity.this, list);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The viewer dialog gets the full image list, and the tapped position is
                    // selected after the dialog is shown.
                    dialog.setMyCurrentItem(position);
                }
            });

        }
    }

    //按住说话listener
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The permission request is asynchronous, so recording is still attempted on
                    // this same touch. Any failure is handled by the catch below.
                    if (!checkPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO)) {
                        requestPermission(Manifest.permission.RECORD_AUDIO, 11111);
                    }
                    try {
                        v.setPressed(true);
                        // Playback is stopped but not released here. onPause and the next
                        // playFromHttpFile call handle the release.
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
                case MotionEvent.ACTION_MOVE:
                    // A negative y means the finger has moved above the bar's top edge. The hint
                    // then switches to release-to-cancel.
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recording_container.setVisibility(View.INVISIBLE);
                    // Releasing above the top edge cancels the recording; releasing anywhere else
                    // stops it and keeps it. Both are skipped when no recorder exists.
                    if (event.getY() < 0) {

                        if (!mAudioRecoderUtils.isMediaRecordNull())
                            mAudioRecoderUtils.cancelRecord();
                    } else {
                        if (!mAudioRecoderUtils.isMediaRecordNull())
                            mAudioRecoderUtils.stopRecord();
                    }
                    return true;
                default:
                    // Any other action, such as ACTION_CANCEL, only hides the overlay and returns
                    // false.
                    recording_container.setVisibility(View.INVISIBLE);
                    return false;
            }
        }
    }
}
