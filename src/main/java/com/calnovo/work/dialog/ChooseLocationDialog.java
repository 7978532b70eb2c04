/*
 * Edits or creates a work location in a centered dialog. The constructor takes the WorkLocation
 * and an isNewCreate flag before initView, which uses both to prefill site name, address and
 * radius and to label the left button as cancel or delete. Two TextWatchers keep isAddressTrue and
 * isMetreTrue current and dim the confirm button whenever either field is empty. Confirm writes
 * the site name and parsed radius back into the same WorkLocation object and passes it to the
 * create or update listener, while the left button either dismisses or asks the update listener to
 * delete.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkLocation;

/**
 * 此类用于修改工作地点 如果是已有的 进行修改,否则,创建
 */

public class ChooseLocationDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private WorkLocation mWorkLocation;
    private boolean isNewCreate;
    EditText et_address, et_metre;
    TextView tv_address_detail, tv_confirm, tv_cancel;
    OnCreateLocationListener mOnCreateLocationListener;
    OnUpdateLocationListener onUpdateLocationListener;

    //地址是否不为空
    boolean isAddressTrue = true;
    //米数是否不为空
    boolean isMetreTrue = true;

    //isNewCreate为真表示是创建,否则为修改或删除
    public ChooseLocationDialog(Context c, WindowManager manager, WorkLocation workLocation, boolean isNewCreate) {
        // Fields are stored before initView because it reads mWorkLocation and isNewCreate to
        // prefill the views.
        this.mContext = c;
        this.mWorkLocation = workLocation;
        this.isNewCreate = isNewCreate;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Integer arithmetic: a 1080 px display gives 1080 * 5 / 6 = 900 px.
        p.width = display.getWidth() * 5 / 6;    //宽度为屏幕宽度的5/6
        window.setAttributes(p);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_choose_location);

        et_address = dialog.findViewById(R.id.edittext_address);
        et_metre = dialog.findViewById(R.id.et_metre);
        tv_address_detail = dialog.findViewById(R.id.address_detail);
        tv_cancel = dialog.findViewById(R.id.cancel);
        tv_confirm = dialog.findViewById(R.id.permit);

        // Site name and address are copied only when present, so a null location or null parts
        // keep the layout's own text.
        if (mWorkLocation != null && mWorkLocation.getSiteName() != null) {
            et_address.setText(mWorkLocation.getSiteName());
        }
        if (mWorkLocation != null && mWorkLocation.getAddress() != null) {
            tv_address_detail.setText(mWorkLocation.getAddress());
        }
        // New locations start with radius "100", and setSelection(3) puts the cursor after its
        // three digits; edit mode shows the stored value instead.
        if (isNewCreate) {
            tv_cancel.setText("取消");
            et_metre.setText("100");
            et_metre.setSelection(3);
        } else {
            tv_cancel.setText("删除");
            // This branch reads from mWorkLocation directly, so edit mode requires a non-null
            // location.
            et_metre.setText(mWorkLocation.getAvailableIn() + "");
        }


        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty address dims confirm at once; non-empty text restores full colour only
                // if the radius is also filled, so the colour tracks isAddressTrue && isMetreTrue.
                if (s.length() == 0) {
                    isAddressTrue = false;
                    tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg_alpha));
                } else {
                    isAddressTrue = true;
                    if (isMetreTrue) {
                        tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_metre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the address watcher, applied to the radius field with the roles of
                // the two flags swapped.
                if (s.length() == 0) {
                    isMetreTrue = false;
                    tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg_alpha));
                } else {
                    isMetreTrue = true;
                    if (isAddressTrue) {
                        tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel://取消,或者是删除
                // In edit mode the left button requests deletion but does not dismiss, so closing
                // is left to the listener or the user.
                if (isNewCreate) {
                    dismiss();
                } else {
                    onUpdateLocationListener.onDelete(mWorkLocation);
                }
                break;
            case R.id.permit://确定
                // Both flags start true to match the prefilled radius; while either field is
                // empty, confirm does nothing and the dialog stays open.
                if (isAddressTrue && isMetreTrue) {
                    // With a null location nothing is written or reported, yet the dialog still
                    // closes.
                    if (mWorkLocation != null) {
                        mWorkLocation.setSiteName(et_address.getText().toString());
                        // parseInt throws NumberFormatException for text that is not a plain int,
                        // such as 99999999999, which exceeds the int range.
                        mWorkLocation.setAvailableIn(Integer.parseInt(et_metre.getText().toString()));
                        // The listener for the current mode must be set beforehand, since
                        // whichever one is chosen is called directly.
                        if (isNewCreate) {
                            mOnCreateLocationListener.onNewCreate(mWorkLocation);
                        } else {
                            onUpdateLocationListener.onUpdate(mWorkLocation);
                        }
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setOnCreateLocationListener(OnCreateLocationListener onCreateLocationListener) {
        this.mOnCreateLocationListener = onCreateLocationListener;
    }

    public void setOnUpdateLocationListener(OnUpdateLocationListener onUpdateLocationListener) {
        this.onUpdateLocationListener = onUpdateLocationListener;
    }

    public interface OnCreateLocationListener {
        void onNewCreate(WorkLocation mWorkLocation);
    }

    public interface OnUpdateLocationListener {
        void onUpdate(WorkLocation mWorkLocation);

        void onDelete(WorkLocation mWorkLocation);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

}
