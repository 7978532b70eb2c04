/*
 * Shows the current teacher's list of school-bus return entries and lets the user act on them.
 * getBusComeBackMsgList clears mList, fetches entries through RequestUtils, appends the parsed
 * rows and builds a new adapter in setDataToView. Tapping a row opens a dialog to call or copy the
 * escort's number. A long press asks for confirmation, checks permission, then calls
 * deleteBusComeBackMsg, which removes the row from the same mList. Dialing needs CALL_PHONE,
 * requested with code 10000 and handled in onRequestPermissionsResult, and the create icon opens
 * CreateBusComBackActivity.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.BusComeBackMsgAdapter;
import com.calnovo.work.bean.BusComeBackMsg;
import com.calnovo.work.dialog.CallOndutyTeacherDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class BusComeBackFragment extends BaseFragment {
    public int busId;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    BusComeBackMsgAdapter mAdapter;
    /**
     * Shared by the load and delete paths: loading fills it and hands it to the adapter, and
     * deletion removes from it by adapter position, so a list index and a row position must always
     * match.
     */
    ArrayList<BusComeBackMsg> mList;
    CallOndutyTeacherDialog dialog;
    LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_bus_come_back, container, false);
        // Binding must come before the next line, because recycler_view is only assigned during
        // this bind call.
        ButterKnife.bind(this, layout);
        // No adapter is set here; rows appear only after a successful load calls setDataToView.
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));

        return layout;
    }

    private void initView() {
        getBusComeBackMsgList();
    }

    @OnClick({R.id.iv_create})
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.iv_create:  //创建校车返校信息

                startActivity(new Intent(getActivity(), CreateBusComBackActivity.class));

                break;
        }
    }

    //获取校车返校信息列表
    LoadingDialog mLoadingDialog;
    /**
     * The loading dialog stays up until onFinished, which the callback runs after success, error
     * or cancellation alike.
     */
    public void getBusComeBackMsgList() {

        mLoadingDialog = new LoadingDialog(getContext(), "加载中...");
        mLoadingDialog.show();

        // Old rows are removed and any existing adapter is refreshed before the request, so a
        // reload never shows entries twice and a failed reload leaves the list empty.
        if(mList == null)
         mList = new ArrayList<>();
        else
        {
            mList.clear();
            if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
        }

        RequestUtils.getInstance().getBusComeBackMsgList(getTeacherId() , new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BaseFragment", "getBusComeBackMsgList===========" + s.toString());
                try {
                    JSONObject jsObj = new JSONObject(s);
                    int statusCode = jsObj.getInt("statusCode");
                    String statusHint = jsObj.getString("statusHint");

                    // Only statusCode 1 counts as success; any other value shows the server's
                    // statusHint as a toast and leaves the list empty.
                    if (statusCode == 1) {

                        // A null or absent data field means nothing to show, and no adapter is
                        // created.
                        if (!jsObj.isNull("data")) {
                            org.json.JSONArray data = jsObj.getJSONArray("data");
                            // The org.json array is turned back into text and parsed by fastjson
                            // into BusComeBackMsg objects; for example, an array of two objects
                            // appends two rows to mList.
                            List<BusComeBackMsg> list = JSONArray.parseArray(data.toString(), BusComeBackMsg.class);
                            mList.addAll(list);

                            setDataToView();
                        }

                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the dialog is still dismissed in
                    // onFinished.
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "getBusComeBackMsgList-onError===========" + throwable.toString());
                // Error reporting is passed to the base fragment's handleException.
                BusComeBackFragment.this.handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d("BaseFragment", "getBusComeBackMsgList-onCancelled===========" + e.toString());

            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getBusComeBackMsgList-onFinished===========");
                mLoadingDialog.dismiss();
            }

        });
    }

    /**
     * Each successful load builds a fresh adapter over mList instead of reusing one, and attaches
     * both item listeners to it.
     */
    private void setDataToView() {
        //设置adapter
        mAdapter = new BusComeBackMsgAdapter();
        mAdapter.setDatas(mList);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                BusComeBackMsg bean = (BusComeBackMsg) item;
                // A tap shows the escort's name and number, with options to dial or to copy.
                showCallDialog(bean.getTeacherName() , bean.getTeacherMobile());
            }
        });

        mAdapter.setOnItemLongClickListener(new ViewItemClickListener() {
            @Override
            public void click(int pos, Object itemBean) {
                BusComeBackMsg bean = (BusComeBackMsg)itemBean;
                //删除
                DialogHelper.getInstance(getActivity())
                        .showNormalDialog("确认要删除这条校车返校信息吗？",
                                "立刻删除", "不，我再想想",
                                new DialogHelper.DialogYesClickListener() {
                                    @Override
                                    public void onYesClick() {
                                        //判断是不是自己发布的，或者管理员才能删除
                                        if(getTeacherId() == bean.getTeacherId()  || SharedPreferencesUtil.getIntDataFromSP(getActivity(), "TEACHER_PERMISSION", "IsSchoolBusAdmin") == 1)
                                        {
                                            // pos is the long-pressed adapter position, which
                                            // later removes the same index from mList.
                                            deleteBusComeBackMsg(bean.getBackId() , pos);
                                        }
                                        else
                                        {
                                            ToastUtil.toShortToast(getActivity(), "抱歉，您没有删除权限。");
                                        }
                                    }

                                    @Override
                                    public void onNoClick() {
                                    }
                                }
                        );
            }
        });
    }

    //删除返校信息
    public void deleteBusComeBackMsg(int backId , int pos)
    {
        loadingDialog = new LoadingDialog(getActivity(), "正在删除...");
        loadingDialog.show();

        RequestUtils.getInstance().deleteBusComeBackMsg(getTeacherId(), backId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BaseFragment", "deleteBusComeBackMsg===========" + s.toString());
                try {
                    JSONObject jsObj = new JSONObject(s);
                    int statusCode = jsObj.getInt("statusCode");
                    String statusHint = jsObj.getString("statusHint");

                    // The server's statusHint is shown whether or not the delete succeeded.
                    ToastUtil.toShortToast(getContext() , statusHint);

                    if (statusCode == 1) {
                        // On success the row is removed locally without a reload; for example,
                        // deleting position 2 of 5 leaves 4 rows, and the later rows each move up
                        // by one.
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "deleteBusComeBackMsg-onError===========" + throwable.toString());
                BusComeBackFragment.this.handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d("BaseFragment", "deleteBusComeBackMsg-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "deleteBusComeBackMsg-onFinished===========");

                // Runs after success, error or cancellation, so the deleting dialog always closes.
                loadingDialog.dismiss();
            }
        });
    }

    private void showCallDialog(String teacherName , final String phone) {
        DialogHelper.getInstance(getActivity())
                .showNormalDialog("跟车员为：" + teacherName + "\n联系电话：" + phone, "马上拨打", "复制电话号码", new DialogHelper.DialogYesClickListener() {
                    @Override
                    public void onYesClick() {
                        requestCallPhone(phone);
                    }

                    @Override
                    public void onNoClick() {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The number is used as both the clip label and the clip text.
                        ClipData clipData = ClipData.newPlainText(phone, phone);
                        cm.setPrimaryClip(clipData);
                        ToastUtil.toShortToast(getContext(),"电话号码已复制");
                    }
                });
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void requestCallPhone(String phone) {
        // Dials at once when CALL_PHONE is already granted; otherwise it asks for the permission
        // with request code 10000, which onRequestPermissionsResult below checks for.
        if (checkPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        } else {
            requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10000 is handled here; any other code goes to the superclass.
        if (requestCode == 10000) {
            // Only a denial shows this dialog. When the permission is granted nothing more happens
            // here, so the user must tap again to dial, and an empty grantResults (an interrupted
            // request) is ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(getContext())
                        .setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {
                                try {
                                    // Opens this app's details page in system settings so the user
                                    // can allow the phone permission; if it cannot start, the
                                    // error is only logged.
                                    Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
