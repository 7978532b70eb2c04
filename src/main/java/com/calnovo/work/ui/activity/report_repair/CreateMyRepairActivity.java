/*
 * A screen where the user types a repair description and submits it to the server. A text watcher
 * keeps the push button dimmed and unclickable, and the clear link hidden, while the box is empty,
 * and turns them on once it holds text. Submitting trims the text and shows a loading dialog, then
 * sends the text with the teacher id through RequestUtils. On statusCode 1 it sets
 * ReportRepairListActivity.isRefresh so the list reloads when shown again, and closes this screen.
 * The dialog is dismissed in the onFinished callback.
 */
package com.calnovo.work.ui.activity.report_repair;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class CreateMyRepairActivity extends BaseActivity {

	/**
	 * Replaced by a new dialog on each submit; onFinished dismisses whichever dialog this field
	 * holds at that moment.
	 */
	LoadingDialog mLoadingDialog;

	@BindView(R.id.et_content)
	EditText mEtContent;
	@BindView(R.id.btn_push)
	Button mBtnPush;
	@BindView(R.id.tv_clear)
	TextView mTvClear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_create_my_repair,
				R.color.top_bar_bg);
		initView();
	}

	private void initView() {
		// The box starts empty, so the button starts in the same disabled state the watcher sets
		// for empty text.
		mBtnPush.setAlpha(0.4f);
		mBtnPush.setClickable(false);
		mTvClear.setVisibility(View.GONE);
		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Uses the untrimmed length, so text of only spaces enables the button; onClick
				// therefore checks the trimmed text again.
				if (s.toString().length() > 0) {
					mBtnPush.setAlpha(1.0f);
					mBtnPush.setClickable(true);
					mTvClear.setVisibility(View.VISIBLE);
				} else {
					mBtnPush.setAlpha(0.4f);
					mBtnPush.setClickable(false);
					mTvClear.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@OnClick({R.id.back, R.id.tv_clear, R.id.btn_push})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_clear:
				// Setting empty text fires onTextChanged with length 0, which disables the button
				// and hides this clear link again.
				mEtContent.setText("");
				break;
			case R.id.btn_push:
				// For example, "   " trims to length 0, so a toast asks for a description and
				// nothing is sent.
				if (mEtContent.getText().toString().trim().length() > 0) {
					createNewRepair(mEtContent.getText().toString().trim());
				} else {
					ToastUtil.toShortToast(this, "请输入报修描述");
				}
				break;
		}
	}

	public void createNewRepair(String content) {
		mLoadingDialog = new LoadingDialog(this, "正在加载中...");
		mLoadingDialog.show();
		RequestUtils
				.getInstance()
				.createNewRepair(getTeacherId(), content,
						new Callback.CommonCallback<String>() {
							@Override
							public void onSuccess(String result) {
								Log.d(TAG, "createNewRepair=======result:"
										+ result.toString());
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(result);
									int statusCode = jsonObject
											.getInt("statusCode");
									String statusHint = jsonObject
											.getString("statusHint");
									// The server's hint is shown whatever the code, so the user
									// also sees the reason for a failed submit.
									ToastUtil.toShortToast(
											getBaseContext(), statusHint);
									if (statusCode == 1) {
										// Static flag read by the list screen's onRestart, which
										// then reloads its first page.
										ReportRepairListActivity.isRefresh = true;
										CreateMyRepairActivity.this.finish();
									}
								} catch (JSONException e) {
									// A malformed reply is only printed; the screen stays open
									// with the text kept.
									e.printStackTrace();
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								Log.d(TAG, "createNewRepair-onError===========" + ex.toString());
								handleException(ex);
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								Log.d(TAG, "createNewRepair-onCancelled===========" + cex.toString());
							}

							@Override
							public void onFinished() {
								Log.d(TAG, "createNewRepair-onFinished===========");

								// Checked because the dialog may already be gone; dismissing it
								// twice is avoided.
								if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
									mLoadingDialog.dismiss();
								}

							}
						});
	}

}
