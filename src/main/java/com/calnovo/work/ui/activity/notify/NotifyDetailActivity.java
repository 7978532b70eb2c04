/*
 * Shows one notification whose title, body, sender and time arrive as Intent extras, with a
 * school-name banner read from shared preferences above them. After the layout is set, initData
 * fills the views and wires the handlers: scrolling hides the toolbar and makes the window full
 * screen, a tap on the body or its container toggles between full screen and normal, and a long
 * press copies the body to the clipboard. When the read-state extra is not 1, a request marks the
 * notification read on the server, and a success posts two EventBus events for other screens to
 * pick up.
 */
package com.calnovo.work.ui.activity.notify;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.bean.eventbus.NotifyEvent;
import com.calnovo.work.bean.eventbus.NotifyReadEvent;
import com.calnovo.work.listener.ScrollViewListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.LineTextView;
import com.calnovo.work.widget.ObservableScrollView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 通知详情
 */
public class NotifyDetailActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the notification's fields into this screen.
     */
    public static final String NOTIFY_TITLE = "NOTIFY_TITLE";
    public static final String NOTIFY_CONTENT = "NOTIFY_CONTENT";
    public static final String NOTIFY_FROM = "NOTIFY_FROM";
    /**
     * Only the first ten characters of this extra are passed to DateTimeUtil.getDateStr, so the
     * value must be at least ten characters long.
     */
    public static final String NOTIFY_TIME = "NOTIFY_TIME";
    public static final String NOTIFY_ID = "NOTIFY_ID";
    /**
     * A value of 1 means already read; any other value, including the default -1 when the extra is
     * absent, triggers the mark-read request.
     */
    public static final String NOTIFY_READ_STATE = "NOTIFY_READ_STATE";


    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_content)
    TextView mContent;

    @BindView(R.id.from_and_time)
    TextView mFromAndTime;

    @BindView(R.id.actionBar_Group)
    RelativeLayout mRlToolbar;

    @BindView(R.id.ll_red_title)
    LinearLayout mLlRedTitle;

    @BindView(R.id.red_title)
    LineTextView mRedTitle;

    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before initData, because initData reads and configures the
        // bound views.
        setContentViewAndStatusBar(this, R.layout.activity_notify_detail, R.color.top_bar_bg);
        initData();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    private void initData() {
        // A non-empty SchoolName under TEACHER_PERMISSION is shown as the banner text; an empty
        // value removes the banner from the layout.
        if (SharedPreferencesUtil.getStringDataFromSP(this, "TEACHER_PERMISSION", "SchoolName").length() > 0) {
            mRedTitle.setText(SharedPreferencesUtil.getStringDataFromSP(this, "TEACHER_PERMISSION", "SchoolName"));
        } else
            mLlRedTitle.setVisibility(View.GONE);

        mTitle.setText(getIntent().getStringExtra(NOTIFY_TITLE));
        /**
         * \t--->代表一个tab
         */
        mContent.setText("\t\t" + getIntent().getStringExtra(NOTIFY_CONTENT));
        // The sender goes on the first line and the formatted date on the second.
        String from_and_time = getIntent().getStringExtra(NOTIFY_FROM)
                + "\n" + DateTimeUtil.getDateStr(getIntent().getStringExtra(NOTIFY_TIME).substring(0, 10));
        mFromAndTime.setText(from_and_time);

        // Scrolling only ever enters full-screen mode; the toolbar comes back only through one of
        // the tap toggles.
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int x, int y, int oldX, int oldY) {
                if (mRlToolbar.getVisibility() == View.VISIBLE) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mRlToolbar.setVisibility(View.GONE);
                }
            }
        });

        // The clipboard gets the body as displayed, including the two leading tabs, and the same
        // text is used as the clip label.
        mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//获得系统剪贴板
                cmb.setPrimaryClip(ClipData.newPlainText(mContent.getText().toString(), mContent.getText().toString()));
                ToastUtil.toShortToast(getBaseContext(), "通知内容已复制");
                return false;
            }
        });

        // Toggle: a visible toolbar is hidden and the full-screen flag set; otherwise the flag is
        // cleared and the toolbar shown. OnScrollViewClick runs the same logic for taps on the
        // surrounding container.
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRlToolbar.getVisibility() == View.VISIBLE) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mRlToolbar.setVisibility(View.GONE);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mRlToolbar.setVisibility(View.VISIBLE);
                }
            }
        });


        // For example, a missing read-state extra gives -1, which is not 1, so the request is sent
        // with the notification id.
        if (getIntent().getIntExtra(NOTIFY_READ_STATE, -1) != 1) {
            getNoCheckList(getIntent().getIntExtra(NOTIFY_ID, -1));
        }
    }


    @OnClick(R.id.all_content_ll)
    public void OnScrollViewClick() {
        if (mRlToolbar.getVisibility() == View.VISIBLE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlToolbar.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知 标记为已读状态
     */
    public void getNoCheckList(int _id) {
        // Sends the teacher id and the notification id; the id is -1 when the NOTIFY_ID extra is
        // missing.
        RequestUtils.getInstance().getNotifyCheck(getTeacherId(), _id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getNotifyCheck===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException when a key is absent, and the catch
                    // below only prints it, so no event is posted.
                    final int statusCode = jsonObject.getInt("statusCode");
                    final String statusHint = jsonObject.getString("statusHint");

                    // Only statusCode 1 counts as success; any other code leaves the other screens
                    // unnotified.
                    if (statusCode == 1) {
                        EventBus.getDefault().post(new NotifyReadEvent());
                        EventBus.getDefault().post(new NotifyEvent(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and cancellations are only logged, and nothing changes on screen.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getNotifyCheck-onError===========" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getNotifyCheck-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getNotifyCheck-onFinished===========");
            }
        });
    }
}
