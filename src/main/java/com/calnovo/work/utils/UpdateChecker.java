/*
 * Checks a server for a newer build of the running app, offers it in a dialog, and can download
 * and install the package. updataApp fetches the release record and stores it in infoBean, then
 * sends a message code to handler1. handler1 compares version codes and picks the update dialog or
 * the "latest version" dialog. downFile starts a worker thread that streams the file to external
 * storage. The worker reports size and progress to handler1 and ends in update(), which launches
 * the system installer.
 */
package com.calnovo.work.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.UpdateInfoBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public class UpdateChecker {

    String TAG = "UpdateChecker";

    /**
     * These four constants share one code space as handler1 message `what` values. They run 0 =
     * auto check, 1 = set bar maximum, 2 = set bar progress, 3 = manual check, so each must stay
     * distinct.
     */
    public static final int AutoUpdate = 0;
    public static final int ClickUpdate = 3;
    private static final int SetProgress = 2;
    private static final int SetMax = 1;
    private int mType;
    private UpdateInfoBean infoBean;

    private static boolean firstShow = true;
    private Context mContext;

    public UpdateChecker(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * Writes a debug log line under TAG.
     */
    public void Log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Quits with a toast when NetworkHelper reports no connection. Otherwise it requests the
     * release record for this system type, and the callback below handles the reply.
     */
    public void updataApp() {
        String ver = getVersion() + "";
        Log("当前版本：" + ver);
        if (!NetworkHelper.checkNet(mContext)) {
            Toast.makeText(mContext, "网络连接失败，请检查网络...", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestUtils.getInstance().getUpdateApkInfo(SystemUtil.getSystemType(), new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getUpdateApkInfo_SystemType:---" + SystemUtil.getSystemType());
                Log.d(TAG, "getUpdateApkInfo_result:---" + result);

                try {
                    JSONObject resultObj = new JSONObject(result);
                    int statusCode = resultObj.getInt("statusCode");
                    String statusHint = resultObj.getString("statusHint");

                    // Only statusCode 1 counts as success; any other value toasts the server's
                    // statusHint.
                    if (statusCode == 1) {
                        if (!resultObj.isNull("data")) {
                            JSONArray array = resultObj.getJSONArray("data");
                            // Only the first element of `data` is used. An empty array makes
                            // getJSONObject(0) throw JSONException, which the catch below only
                            // prints.
                            infoBean = JSON.parseObject(array.getJSONObject(0).toString(), UpdateInfoBean.class);
                            if(infoBean != null) {
                                if(mType == AutoUpdate) {
                                    // The literals 0 and 3 equal AutoUpdate and ClickUpdate, so
                                    // handler1 routes them to the matching case.
                                    handler1.sendEmptyMessage(0);
                                } else {
                                    handler1.sendEmptyMessage(3);
                                }
                            }
                        } else {
                            // A null `data` means no release record. Only a manual check says so
                            // to the user; an automatic check stays silent.
                            if(mType == ClickUpdate) {
                                showNoUpdateDialog();
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(mContext, statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "请求异常："+ex.toString());
                // Only HttpException produces a toast; other failures are only logged.
                if(ex instanceof HttpException){
                    ToastUtil.toShortToast(mContext,"服务器繁忙");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public String getUserKey() {
        // Reads stored preference 7 as a String, which becomes a folder name in the package path.
        return (String) TeacherInfoPreferences.getData(mContext, 7);
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本" + infoBean.getVersionNum());
        builder.setMessage(infoBean.getVersionDesc());
        builder.setCancelable(false);

        File saveFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/xyt_teacher/" + getUserKey()
                                + "/apk/xyt_teacher(" + infoBean.getVersionNum() + ").apk");
        saveFile.length();
        // With no local copy, the button opens versionPath in a viewer such as a browser. With an
        // existing copy, the second button installs it directly.
        if (!saveFile.exists()) {
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // open browser
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(infoBean.getVersionPath());
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            });
        } else {
            builder.setPositiveButton("立即安装(免流量)", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    update("/xyt_teacher/" + getUserKey() + "/apk/xyt_teacher(" + infoBean.getVersionNum() + ").apk");
                }
            });
        }

        // The cancel button is added only when isMust is 0. Otherwise the dialog is not cancelable
        // and has only the update button.
        if (infoBean.getIsMust() == 0) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showNoUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("该版本已是最新版本！！");
        builder.setCancelable(true);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Example: installed versionCode 12, server versionCode 13 and a non-empty versionPath give
     * true. Equal codes give false.
     */
    private boolean isNeedUpdate() {
        if (infoBean != null && !TextUtils.isEmpty(infoBean.getVersionPath())
                && getVersion() < infoBean.getVersionCode()) {
            return true;
        } else {
            return false;
        }
    }

    private int getVersion() {
        try {
            // Returns -1 if the package lookup fails, so any server code of 0 or more then counts
            // as newer.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        // Stays "" when the package lookup fails.
        String version_name = "";
        try {
            version_name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_name;
    }

    /**
     * strHttpHead is a prefix for relative download paths. finalUrl holds the resolved address for
     * the worker thread.
     */
    String strHttpHead;
    String finalUrl;

    void downFile(String strPath, String apkpath) {
        Log.d("TTTTTTTTTTTT", "====================indexof:" + strPath.indexOf(":"));
        if (strPath.indexOf(":") == -1) {
            this.finalUrl = strHttpHead + strPath;
        } else {
            this.finalUrl = strPath;
        }
        // A new non-cancelable progress dialog is built on every call. handler1 updates it through
        // SetMax and SetProgress messages.
        pBar = new ProgressDialog(mContext);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("下载中请勿退出界面，否则有可能导致下载失败。");
        pBar.setProgress(0);
        pBar.setCancelable(false);

        if (!pBar.isShowing()) {
            pBar.show();
        }

        // The network transfer runs off the calling thread. Any IOException is shown through
        // handler1.post, since Toasts need the main thread.
        new Thread() {
            public void run() {
                try {
                    saveToFile(finalUrl, apkpath);
                } catch (final IOException e) {
                    e.printStackTrace();
                    // Toasts must be shown from the main thread
                    handler1.post(new Runnable() {
                        public void run() {
                            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Runs on the worker thread. It must only talk to the UI by sending messages to handler1.
     */
    public void saveToFile(String destUrl, String apkpath) throws IOException {
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        File file = null;
        byte[] buf = new byte[8096];

        URL url = new URL(destUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.connect();

        // getContentLength returns -1 when the server sends no length, and that value is passed on
        // as the bar maximum.
        int isize = conn.getContentLength();
        Message mg = new Message();
        mg.what = SetMax;
        mg.arg1 = isize;
        handler1.sendMessage(mg);

        bis = new BufferedInputStream(conn.getInputStream());
        // apkpath is resolved under the external storage root, matching how update() locates the
        // same file.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), apkpath);
        fos = new FileOutputStream(file);

        long current = 0;
        int size = 0;
        while ((size = bis.read(buf)) != -1) {
            fos.write(buf, 0, size);
            // current is a long, but it is cast to int for arg1. With the 8096-byte buffer,
            // progress is sent roughly once per read.
            current += size;

            Message message = new Message();
            message.what = SetProgress;
            message.arg1 = (int) current;
            handler1.sendMessage(message);
        }

        // 输入流关闭
        fos.flush();
        fos.close();
        bis.close();
        conn.disconnect();

        // Reached only after the file is fully written and the streams are closed.
        down(apkpath);
    }

    void down(final String apkPath) {
        // Posted to handler1 so the dialog is dismissed and the installer is started on handler1's
        // thread.
        handler1.post(new Runnable() {
            public void run() {
                if (pBar != null) {
                    pBar.dismiss();
                }

                update(apkPath);
            }
        });
    }

    void update(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(mContext, "com.calnovo.teacher.FileProvider",
                    new File(Environment.getExternalStorageDirectory(), apkPath));

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addCategory("android.intent.category.DEFAULT");
            // setData clears the type set just before. The final setDataAndType call sets both
            // data and type, and that call is what takes effect.
            intent.setType("application/vnd.android.package-archive");
            intent.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkPath)));

            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkPath)),
                    "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
    }

    private ProgressDialog pBar;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the object.
     * UpdateChecker must therefore be built on a thread with a Looper, normally the main thread,
     * for the dialogs here to work.
     */
    protected Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AutoUpdate:
                if (isNeedUpdate()) {
                    showUpdateDialog();
                }
                    break;
                case ClickUpdate:
                if (isNeedUpdate()) {
                    showUpdateDialog();
                } else {
                    showNoUpdateDialog();
                }
                    break;
                case SetProgress:
                    // SetProgress and SetMax use pBar, so they assume downFile has already created
                    // it.
                    pBar.setProgress(msg.arg1);
                    break;
                case SetMax:
                    pBar.setMax(msg.arg1);
                    break;
            }
        }
    };
}
