/*
 * Shows one print request read from shared preferences, so the list screen must store the current
 * request before opening this activity. Each field is written into its text view with a label, and
 * null strings are shown as empty. Tapping the file name opens an image dialog for pictures or a
 * file display screen for other files. Both use the server base path joined with the stored
 * relative path.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.TypeUpMsg;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.utils.FileHandlerUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印详情：显示列表中点开的打印请求（由列表存入 SharedPreferences），点击文件名预览文件
 */
public class TypeUpDetailActivity extends BaseActivity {

    /**
     * Indexed by order state: values 1 to 3 have labels, and index 0 is blank.
     */
    private static final String[] STATES = {"", "待打印", "待提取", "已结束"};

    TypeUpMsg mTypeUpMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_type_up_detail);
        mTypeUpMsg = SharedPreferencesUtil.getCurrentTypeUpFromSp(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        setText(R.id.tv_order_no, "单号：" + stringIsNull(mTypeUpMsg.getOrderNo()));
        int state = mTypeUpMsg.getOrderState();
        // States outside 1 to STATES.length - 1, such as 0 or 4, show no label instead of indexing
        // past the array.
        setText(R.id.tv_order_state, "状态：" + (state > 0 && state < STATES.length ? STATES[state] : ""));
        setText(R.id.tv_teacher_name, "申请人：" + stringIsNull(mTypeUpMsg.getTeacherName()));
        setText(R.id.file_name, stringIsNull(mTypeUpMsg.getFileName()));
        setText(R.id.tv_print_num, "份数：" + mTypeUpMsg.getPrintNum() + "份");
        setText(R.id.tv_requirement, "要求：" + stringIsNull(mTypeUpMsg.getRequirement()));
        setText(R.id.tv_content, "备注：" + stringIsNull(mTypeUpMsg.getContent()));
        setText(R.id.tv_create_time, "提交时间：" + stringIsNull(mTypeUpMsg.getCreateTime()));
        setText(R.id.tv_print_time, "打印时间：" + stringIsNull(mTypeUpMsg.getPrintTime()));
        setText(R.id.tv_take_time, "提取时间：" + stringIsNull(mTypeUpMsg.getTakeTime()));

        findViewById(R.id.file_name).setOnClickListener(v -> onFileClick());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * 预览文件
     */
    private void onFileClick() {
        String path = mTypeUpMsg.getFilePath();
        // Without a stored path there is nothing to preview, so the tap is ignored.
        if (path == null || path.length() == 0) return;
        String url = DemoApplication.getSystemPath() + path;
        if (FileHandlerUtils.isPic(path)) {
            List<String> imgUrlList = new ArrayList<>();
            // The dialog takes a list, so the single picture URL is wrapped in one.
            imgUrlList.add(url);
            new ShowImagesDialog(this, imgUrlList, false).show();
        } else {
            FileDisplayActivity.show(this, url, mTypeUpMsg.getFileName());
        }
    }
}
