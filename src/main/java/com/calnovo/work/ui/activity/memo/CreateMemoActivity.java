/*
 * Creates or edits one memo, choosing the mode by whether the starting intent carries a non-zero
 * NOTEPAD_ID. The title and the empty-content message come from itemName(), a new memo is sent
 * with memoType(), and a successful save calls onSaved() before closing. A subclass therefore
 * changes these three hooks and keeps the rest. mTitle and mEtContent are filled by the Butter
 * Knife binding and must be bound before initView uses them. Save taps reach saveMemo only with
 * trimmed, non-empty text.
 */
package com.calnovo.work.ui.activity.memo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 新建/编辑备忘录。带NOTEPAD_ID和NOTEPAD_CONTENT启动时编辑该备忘录，否则新建一条（类型1：班主任自用）。
 * 保存成功后置MemoListActivity.isRefresh，返回列表时重新加载。简报（CreateBriefingActivity）只换类型、名称和刷新标记。
 */
public class CreateMemoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_memo_content)
    EditText mEtContent;

    /**
     * 所编辑备忘录的id，新建时为0
     */
    private int mNotepadId;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_memo, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // 0 doubles as "no id": a missing extra and an id of 0 both lead to create mode.
        mNotepadId = getIntent().getIntExtra("NOTEPAD_ID", 0);
        if (mNotepadId != 0) {
            mTitle.setText("编辑" + itemName());
            String content = getIntent().getStringExtra("NOTEPAD_CONTENT");
            // A missing content extra leaves the box empty while the screen stays in edit mode.
            if (content != null) {
                mEtContent.setText(content);
                // This puts the cursor after the existing text so typing continues at the end.
                mEtContent.setSelection(content.length());
            }
        } else {
            mTitle.setText("新建" + itemName());
        }
    }

    /**
     * 备忘录类型：1 班主任自用
     */
    protected int memoType() {
        return 1;
    }

    protected String itemName() {
        return "备忘";
    }

    /**
     * 保存成功：列表返回时重新加载
     */
    protected void onSaved() {
        MemoListActivity.isRefresh = true;
    }

    @OnClick({R.id.back, R.id.tv_memo_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_memo_save:
                // Because of the trim, text made only of spaces counts as empty and is rejected,
                // and the trimmed text is what gets saved.
                String content = mEtContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.toShortToast(this, itemName() + "内容不能为空");
                } else {
                    saveMemo(content);
                }
                break;
        }
    }

    /**
     * 有id时更新，否则新建。statusCode为1时提示、置刷新标记并关闭，否则提示statusHint。
     */
    private void saveMemo(String content) {
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "saveMemo===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("statusCode");
                    String message = jsonObject.getString("statusHint");
                    if (code == 1) {
                        // The message follows the mode: with an id it is "修改成功", otherwise "保存成功".
                        ToastUtil.toShortToast(getBaseContext(), mNotepadId != 0 ? "修改成功" : "保存成功");
                        // onSaved runs before finish so the list's refresh flag is already set
                        // when that list comes back.
                        onSaved();
                        finish();
                    } else {
                        // On any other status the screen stays open with the typed text, so the
                        // user can try again.
                        ToastUtil.toShortToast(getBaseContext(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "saveMemo-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "saveMemo-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "saveMemo-onFinished===========");
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        };
        // An update sends only the id and the content; memoType() is sent only on create, so
        // editing never changes the type.
        if (mNotepadId != 0) {
            RequestUtils.getInstance().updateMemo(getTeacherId(), mNotepadId, content, callback);
        } else {
            RequestUtils.getInstance().createMemo(getTeacherId(), memoType(), content, callback);
        }
    }
}
