/*
 * Shows one top-level comment on an activity and the replies under it, and lets the signed-in
 * teacher like the comment, send replies, or delete a comment. The comment arrives as a JSON
 * intent extra. Its avatar, text, voice clip, pictures and like count are drawn once in initView,
 * and then the reply list is fetched from the server. Replies go to mCurrentReplyId. It starts as
 * the top comment's id, tapping a reply switches it to that reply's id, and tapping the comment
 * area or a successful send switches it back. Each server call goes through RequestUtils with an
 * xUtils callback and reads a JSON body whose statusCode 1 means success and whose statusHint is
 * shown on failure.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.adapter.ExpressionAdapter;
import com.calnovo.chat.adapter.ExpressionPagerAdapter;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.SmileUtils;
import com.calnovo.chat.widget.ExpandGridView;
import com.calnovo.work.adapter.ActiveCommentChildAdapter;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.TeacherTalkPicRecyclerAdapter;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

/**
 * 活动评论详情（二级评论）
 */
public class ActiveCommentDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.comment)
    ImageView iv_comment;
    @BindView(R.id.iv_headPortrait)
    ImageView iv_headPortrait;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.good_count)
    TextView tv_good_count;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.rl_choosed_voice)
    RelativeLayout rl_choosed_voice;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.good)
    ImageView iv_good;
    @BindView(R.id.comment_count)
    TextView tv_comment_count;
    @BindView(R.id.comment_et_send)
    EditText mComment_Et;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;
    @BindView(R.id.comment_edit_rl)
    RelativeLayout comment_edit_rl;
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.good_ll)
    LinearLayout good_ll;
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.big_good_img)
    ImageView mImgGoodGif;
    @BindView(R.id.viewPager_answer)
    ViewPager viewPager_answer;
    @BindView(R.id.ll_face_container_answer)
    LinearLayout ll_face_container_answer;
    @BindView(R.id.iv_emoticons_normal_answer)
    ImageView iv_emoticons_normal_answer;
    @BindView(R.id.tv_comment_area)
    TextView tv_comment_area;
    @BindView(R.id.tv_comment_finish)
    TextView tv_comment_finish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.content_ll)
    LinearLayout content_ll;

    int position;
    /**
     * Id from the RESEARCH_ID extra, -1 when absent; both reply loading and reply creation send
     * it.
     */
    int mResearchId;
    /**
     * Top comment parsed from the ACTIVE_COMMENT_DETAIL extra. Its discussId is the root for reply
     * loading and the default reply target, and its discussCount is bumped locally after a
     * successful like.
     */
    InteractionDetail detail;
    ActiveCommentChildAdapter mAdapter;
    /**
     * Id that the next sent reply answers: either the top comment's discussId or a tapped reply's
     * discussId.
     */
    int mCurrentReplyId;
    /**
     * Reply rows handed to mAdapter through setDatas. getChildCommentList clears and refills this
     * same list object rather than assigning a new one.
     */
    ArrayList<InteractionDetail.ChildListBean> mList;
    /**
     * Emoji names ee_1 to ee_37, split across the two emoji pages by getGridChildView.
     */
    private List<String> reslist;
    private InputMethodManager manager;
    /**
     * Player for the top comment's voice clip. It is released and nulled before each new playback
     * and after completion.
     */
    MediaPlayer mPlayer;
    /**
     * Icon of the clip playing now, so its animation can be reset when another playback starts.
     */
    ImageView mCurrentVoiceImageView;
    AnimationDrawable voiceAnimationHttp;
    /**
     * Progress dialog created anew for each send and dismissed in that request's onFinished.
     */
    LoadingDialog mLoadingDialog;

    /**
     * Intent extra key holding the top comment as a JSON string.
     */
    public static final String ACTIVE_COMMENT_DETAIL = "ACTIVE_COMMENT_DETAIL";
    public static final String ACTIVE_COMMENT_POSITION = "ACTIVE_COMMENT_POSITION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any view work because hideKeyboard uses it when the emoji panel opens.
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        setContentViewAndStatusBar(this, R.layout.activity_active_comment_detail, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        getDeviceDensity(ActiveCommentDetailActivity.this);
        // Defaults to -1 when the caller gives no id; the value is still sent to the server
        // unchanged.
        mResearchId = getIntent().getIntExtra("RESEARCH_ID", -1);
        String active_comment = getIntent().getStringExtra(ACTIVE_COMMENT_DETAIL);
        position = getIntent().getIntExtra(ACTIVE_COMMENT_DETAIL, -1);
        // Every later line in initView dereferences detail, so the extra must hold parsable
        // comment JSON.
        detail = JSONObject.parseObject(active_comment, InteractionDetail.class);
        // The stored head path is relative and is prefixed with the system path. Corners are
        // rounded with radius 5, and the default avatar shows while loading and on failure.
        Glide.with(this).load(DemoApplication.getSystemPath() + detail.getDiscussUserHead()).apply(new RequestOptions().transform(new GlideRoundTransform(this, 5)).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)).into(iv_headPortrait);
        tv_create_name.setText(stringIsNull(detail.getDiscussUserName()));
        tv_content.setText(stringIsNull(detail.getContent()));
        mComment_Et.setHint("评论" + detail.getDiscussUserName() + "的成果");
        // status 5: the activity has ended, commenting is closed
        if (getIntent().getIntExtra("ACTIVE_STATUS", -1) != 5) {
            comment_edit_rl.setVisibility(View.VISIBLE);
        } else {
            tv_comment_finish.setVisibility(View.VISIBLE);
        }
        // Attachments are sorted by suffix: "amr" entries are voice clips and every other suffix
        // is treated as a picture URL.
        if (detail.getAppendixList() != null && detail.getAppendixList().size() > 0) {
            final List<String> picPaths = new ArrayList<>();
            for (InteractionDetail.AppendixListBean bean : detail.getAppendixList()) {
                // With several amr attachments, each one replaces the click listener and the
                // length text, so the last one wins.
                if ("amr".equals(bean.getSuffix())){
                    rl_choosed_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playFromHttpFile(bean.getFilePath(), iv_voice);
                        }
                    });
                    int seconds = bean.getFileLength();
                    tv_length.setText(seconds + "\"");
                    // The bubble widens with clip length through right padding. A 10-second clip
                    // gives 10*5+80 = 130. From 60 seconds up the padding is fixed at 380, which
                    // equals 60*5+80, so the width does not jump at the cap.
                    if (seconds >= 60) {
                        iv_voice.setPadding(50, 0, 380, 0);
                    } else {
                        iv_voice.setPadding(50, 0, seconds * 5 + 80, 0);
                    }
                } else {
                    picPaths.add(DemoApplication.getSystemPath() + bean.getFilePath());
                }
            }
            // The length text serves as the marker that an amr attachment set up the voice bubble
            // in the loop above.
            if (tv_length.getText().length() > 0){
                rl_choosed_voice.setVisibility(View.VISIBLE);
            } else {
                rl_choosed_voice.setVisibility(View.GONE);
            }
            // Two or more pictures go in a 4-column grid, exactly one uses the single large
            // ImageView, and zero hides both.
            if (picPaths.size() > 1) {
                recyclerView.setVisibility(View.VISIBLE);
                iv_pic.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                TeacherTalkPicRecyclerAdapter recyclerAdapter = new TeacherTalkPicRecyclerAdapter(this);
                recyclerAdapter.setDatas(picPaths);
                recyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object o) {
                        ShowImagesDialog showImagesDialog = new ShowImagesDialog(ActiveCommentDetailActivity.this, picPaths);
                        showImagesDialog.setCanceledOnTouchOutside(true);
                        showImagesDialog.setMyCurrentItem(position);
                        showImagesDialog.show();
                    }
                });
                recyclerView.setAdapter(recyclerAdapter);
            } else if (picPaths.size() == 1) {
                iv_pic.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Glide.with(this).load(picPaths.get(0)).apply(new RequestOptions()
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder)
                ).into(iv_pic);
                // The viewer receives the one-item picPaths list and opens at its default item.
                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> listUrl = new ArrayList<>();
                        listUrl.add(picPaths.get(0));
                        ShowImagesDialog dialog = new ShowImagesDialog(ActiveCommentDetailActivity.this, picPaths);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
                iv_pic.setVisibility(View.GONE);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
            iv_pic.setVisibility(View.GONE);
            rl_choosed_voice.setVisibility(View.GONE);
        }
        // Only the author of the top comment gets a delete action. It passes isDeleteItem false,
        // so success closes this screen instead of editing the reply list.
        if (getTeacherId() == detail.getDiscussUserId()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(detail.getDiscussId(), 0, false);
                }
            });
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        String time = DateTimeUtil.getTimeStr(detail.getDiscussTime());
        tv_time.setText(time);
        tv_good_count.setText("" + detail.getDiscussCount());
        // A label of 0 means not yet liked, and only then does the like row get a click handler.
        // An already-liked comment shows the selected icon and ignores taps.
        if (detail.getDiscussLabel() == 0) {
            iv_good.setImageResource(R.drawable.ic_good_normal);
            good_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodForComment(detail);
                }
            });
        } else {
            iv_good.setImageResource(R.drawable.ic_good_selected);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default reply target is the top comment itself.
        mCurrentReplyId = detail.getDiscussId();

        // 37 names fill two pages: page 1 takes indices 0–19 and page 2 takes 20–36. Each page
        // also gets a trailing delete key.
        reslist = getExpressionRes(37);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1, mComment_Et);
        View gv2 = getGridChildView(2, mComment_Et);
        views.add(gv1);
        views.add(gv2);
        viewPager_answer.setAdapter(new ExpressionPagerAdapter(views));

        // The top comment's id is passed as the second argument; that call uses it to select which
        // replies to fetch.
        getChildCommentList(mResearchId, detail.getDiscussId());
    }

    @OnClick({R.id.back, R.id.comment_ll})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.comment_ll) {
            mComment_Et.setText("");
            mComment_Et.setHint("评论" + detail.getDiscussUserName() + "的成果");
            mCurrentReplyId = detail.getDiscussId();
        }
    }

    @OnClick({R.id.comment_et_send, R.id.comment_send, R.id.iv_emoticons_normal_answer})
    public void onBottomClick(View view) {
        int i = view.getId();
        if (i == R.id.comment_et_send) {
            ll_face_container_answer.setVisibility(View.GONE);
        } else if (i == R.id.comment_send) {
            if (mComment_Et.getText().toString().trim().length() > 0) {
                // Replies from this screen are text only: no image list and classify 0.
                createComment(mResearchId, mCurrentReplyId, mComment_Et.getText().toString().trim(), null, 0);
            } else {
                ToastUtil.toShortToast(this, "回复内容不能为空");
            }
        } else if (i == R.id.iv_emoticons_normal_answer) {
            if (ll_face_container_answer.getVisibility() == View.VISIBLE) {
                ll_face_container_answer.setVisibility(View.GONE);
            } else {
                hideKeyboard();
                ll_face_container_answer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 表情页界面
     */
    private View getGridChildView(int page, final TextView tv) {
        // Builds one emoji page for tv. Page 1 holds reslist entries 0–19 and page 2 holds 20 to
        // the end, each followed by a delete key. For 37 names that makes 21 and 18 cells.
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
        if (page == 1) {
            list.addAll(reslist.subList(0, 20));
        } else if (page == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Each cell name, for example "ee_5", is looked up as a public static field of
                // SmileUtils. Its string value is rendered as a smiley and appended to the input.
                // Any exception, such as a name with no matching field, is swallowed and the tap
                // does nothing.
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") {
                        // 文字输入
                        Field field = Class.forName(
                                "com.calnovo.chat.utils.SmileUtils")
                                .getField(filename);
                        tv.append(SmileUtils.getSmiledText(ActiveCommentDetailActivity.this,
                                (String) field.get(null)));
                    } else {
                        // 删除文字或者表情
                        if (!TextUtils.isEmpty(tv.getText())) {
                            // Delete works backwards from the cursor and does nothing when the
                            // cursor is at 0.
                            int selectionStart = tv.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = tv.getText().toString()
                                        .substring(0, selectionStart);
                                // If the text before the cursor is "ab[xy]" and "[xy]" is a
                                // SmileUtils key, then index is 2 and characters 2–6 are removed
                                // as one token. Otherwise only the single character before the
                                // cursor is removed.
                                int index = body.lastIndexOf("[");
                                if (index != -1) {
                                    CharSequence cs = body.substring(index, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString())) {
                                        tv.getEditableText().delete(index, selectionStart);
                                    } else {
                                        tv.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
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
     * 获取表情
     */
    public List<String> getExpressionRes(int index) {
        // Produces names ee_1 to ee_index in order; index 3 gives ee_1, ee_2, ee_3, and index 0 or
        // less gives an empty list.
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= index; x++) {
            reslist.add("ee_" + x);
        }
        return reslist;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN, or when no
        // view has focus to supply a window token.
        if (ActiveCommentDetailActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 删除弹窗
     */
    public void showDeleteDialog(int discussId, int pos, boolean isDeleteItem) {
        // Confirms before deleting. With isDeleteItem true it confirms removing the reply at pos;
        // with false it warns that withdrawing the top comment is permanent. Both confirm buttons
        // dismiss the dialog first and then call deleteComment with the same arguments.
        HintDailog dialog = new HintDailog(this);
        if (isDeleteItem) {
            dialog.setContent("删除该评论？");
            dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    deleteComment(discussId, pos, isDeleteItem);
                }
            });
        } else {
            dialog.setContent("撤回后，不可恢复!");
            dialog.setOnYesBtnClickListener("立即撤回", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    deleteComment(discussId, pos, isDeleteItem);
                }
            });
        }
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("我再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void playFromHttpFile(String filePath, final ImageView imageView) {

        // Any earlier player is released first, so at most one clip plays. The previous icon is
        // reset to the static image and its animation stopped.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            if (mCurrentVoiceImageView != null) {
                mCurrentVoiceImageView.setImageResource(R.drawable.chatto_voice_playing);
                if (voiceAnimationHttp != null) {
                    voiceAnimationHttp.stop();
                }
            }
            try {
                // The stored file path is relative and is prefixed with the system path.
                mPlayer.setDataSource(DemoApplication.getSystemPath() + filePath);
                // prepareAsync returns at once, and playback and the animated icon start only in
                // this callback. The animation drawable is read back from the view so that
                // completion and the next playback can stop it.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPlayer.start();
                        mCurrentVoiceImageView = imageView;
                        imageView.setImageResource(R.anim.talk_voice_icon);
                        voiceAnimationHttp = (AnimationDrawable) imageView.getDrawable();
                        voiceAnimationHttp.start();
                    }
                });
                // On completion the player is released and the icon returns to its static image,
                // so the next tap builds a new player.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        voiceAnimationHttp.stop();
                        imageView.setImageResource(R.drawable.chatto_voice_playing);
                    }
                });
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // When setDataSource fails, the player reference is dropped, so the next tap
                // starts from a null player.
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops playback. The player is not released here; the next
        // playFromHttpFile releases it.
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 回复二级评论
     */
    public void createComment(int researchId, int replyId, String content, List<String> replyImgs, int classify) {
        // The dialog is shown before the request and dismissed in onFinished, which xUtils calls
        // after success, error or cancel alike.
        mLoadingDialog = new LoadingDialog(this, "正在发送");
        mLoadingDialog.show();
        RequestUtils.getInstance().createComment(researchId, getTeacherId(), replyId, content, replyImgs, classify, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createComment===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // After a successful send the full reply list is refetched rather than the
                        // new reply being inserted. The input, reply target and emoji panel are
                        // then reset.
                        getChildCommentList(mResearchId, detail.getDiscussId());
                        mComment_Et.setText("");
                        mCurrentReplyId = detail.getDiscussId();
                        ll_face_container_answer.setVisibility(View.GONE);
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

    public void goodForComment(final InteractionDetail detail) {
        // The like animation shows for 1000 ms and is hidden whatever the request's outcome. The
        // Handler posts to the thread that created it, which is the UI thread when called from a
        // click.
        Glide.with(this).load(R.drawable.ic_good_for_comment).into(mImgGoodGif);
        mImgGoodGif.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActiveCommentDetailActivity.this.runOnUiThread(new Runnable() {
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
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Sets a static flag on ActiveDetailActivity. The count is incremented
                        // locally instead of being reloaded from the server.
                        ActiveDetailActivity.mGoodCommentPos = 1;
                        iv_good.setImageResource(R.drawable.ic_good_selected);
                        ActiveCommentDetailActivity.this.detail.setDiscussCount(ActiveCommentDetailActivity.this.detail.getDiscussCount() + 1);
                        tv_good_count.setText(ActiveCommentDetailActivity.this.detail.getDiscussCount() + "");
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

    public void deleteComment(int discussId, final int pos, final boolean isDeleteItem) {
        Log.d(TAG, "deleteComment===========" + discussId);
        // deleteComment serves both the top comment and single replies. isDeleteItem chooses
        // between removing the row at pos from mList and finishing this screen.
        RequestUtils.getInstance().deleteComment(discussId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteComment===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        if (isDeleteItem) {
                            // pos must still index the same reply in mList. A list reload between
                            // long press and confirm would shift or clear it.
                            mList.remove(pos);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Sets a static flag on ActiveDetailActivity before this screen
                            // closes.
                            ActiveDetailActivity.mDeleteCurrentPos = 1;
                            finish();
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
     * 查询二级评论
     */
    public void getChildCommentList(int researchId, int page) {
        Log.d(TAG, "getChildCommentList=page==========" + page);
        // The list is cleared in place and the adapter notified before the request, so old replies
        // vanish while the new page loads.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        RequestUtils.getInstance().getChildCommentList(getTeacherId(), researchId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getChildCommentList===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null "data" field leaves the list empty but does not call setData. In
                        // that case the adapter was already told about the clear above.
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<InteractionDetail.ChildListBean> list = JSONArray.parseArray(jsonArray.toString(), InteractionDetail.ChildListBean.class);
                            mList.addAll(list);
                            setData();
                            // The reply-area label is only ever shown here and never hidden, so it
                            // stays visible once any reply has loaded.
                            if (mList.size() > 0) {
                                tv_comment_area.setVisibility(View.VISIBLE);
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
                Log.d(TAG, "getChildCommentList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getChildCommentList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getChildCommentList-onFinished===========");
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The adapter is built on the first successful load with the root comment id and bound to
        // mList, and later loads only notify it. The item listeners are therefore registered once.
        if (mAdapter == null) {
            mAdapter = new ActiveCommentChildAdapter(detail.getDiscussId());
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object o) {
                    InteractionDetail.ChildListBean bean = (InteractionDetail.ChildListBean) o;
                    // Tapping a reply by another user makes it the reply target, clears the draft
                    // and sets the hint. Tapping your own reply changes nothing.
                    if (getTeacherId() != bean.getDiscussUserId()) {
                        mComment_Et.setText("");
                        mComment_Et.setHint("回复" + bean.getDiscussUserName());
                        mCurrentReplyId = bean.getDiscussId();
                    }
                }
            });

            mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, Object o) {
                    InteractionDetail.ChildListBean bean = (InteractionDetail.ChildListBean) o;
                    // Long-pressing any reply offers deletion with its adapter position. The
                    // author is not checked here, unlike for the top comment.
                    showDeleteDialog(bean.getDiscussId(), position, true);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
