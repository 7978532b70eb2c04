/*
 * Shows one prepared-lesson content item for reading and lets the user edit text to send back,
 * copy the full text, or copy single postil descriptions. On create it fills the title and editor
 * from intent extras, then fetches the item by its id. The asynchronous callback parses the first
 * element of the response's data array, and setDataToView fills the read-only text, the selection
 * helper and a flattened postil list. Push posts the editor text on the EventBus as a
 * GatherContent and closes the screen, so a subscriber elsewhere receives it.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.PostilContentAdapter;
import com.calnovo.work.bean.GatherContent;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.bean.PostilContent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.selecttext.SelectableTextHelper;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class GatherContentActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.edittext)
    EditText mEtContent;

    @BindView(R.id.content)
    TextView mTvContent;

    @BindView(R.id.recylerview)
    RecyclerView mRecyclerView;

    /**
     * Obtained once in initDataAndView and shared by both copy paths, so both rely on that setup
     * having run.
     */
    ClipboardManager clip;

    PostilContentAdapter mAdapter;

    PLessonDetail.ContentBean mPLessonDetailContent = null;

    String mContentId = null;

    String mTitle = null;

    /**
     * Rebuilt on each setDataToView call; the adapter's click handler indexes into this field, so
     * row positions must match its order.
     */
    ArrayList<PostilContent> mPostilContentList ;

    SelectableTextHelper mSelectableTextHelper ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_gather_content);
        initDataAndView();
    }

    private void initDataAndView() {
        clip = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // A missing title extra shows an empty title rather than the text null that string
        // concatenation would produce.
        if(getIntent().getStringExtra("CONTENT_TITLE") == null){
            mToolbarTitle.setText("");
        }else {
            mToolbarTitle.setText(""+getIntent().getStringExtra("CONTENT_TITLE"));
        }

        if(getIntent().getStringExtra("CONTENT") == null){
            mEtContent.setText("");
        }else {
            mEtContent.setText(""+getIntent().getStringExtra("CONTENT"));
            // Places the cursor after the last character so typing continues the passed text; the
            // branch guarantees the extra is non-null here.
            mEtContent.setSelection(getIntent().getStringExtra("CONTENT").length());
        }

        mContentId = ""+ getIntent().getStringExtra("CONTENT_ID");

        //recylerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(3,false);
        mRecyclerView.addItemDecoration(decoration);

        // The request is asynchronous, so the title and editor set above show before any fetched
        // content arrives.
        getSomePLesson(mContentId);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.push)
    public void onPushClick(){
        //把要推送的内容传出去
        EventBus.getDefault().post(new GatherContent(mEtContent.getText().toString()));
        // The screen closes right after posting, so the text is handed over only through the
        // event.
        finish();
    }

    @OnClick(R.id.copy)
    public void onContentClick(){
        // Copies the whole fetched text, not the editor contents, using it as both clip label and
        // clip data; the toast is shown before the copy runs.
        ToastUtil.toShortToast(this,"已复制");
        clip.setPrimaryClip(ClipData.newPlainText(mTvContent.getText().toString(),mTvContent.getText().toString()));
    }

    public void getSomePLesson(String _id){
        RequestUtils.getInstance().getSomePLesson(_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getSomePLesson===========" + result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // getInt and getString throw if a key is missing, so a response without
                    // statusCode or statusHint goes to the catch and nothing is shown, even when
                    // the code is 1.
                    int statusCode = jsonObj.getInt("statusCode");
                    String statusHint = jsonObj.getString("statusHint");
                    // Only status 1 leads to display; any other code, for example 0, shows
                    // statusHint as a short toast instead.
                    if (statusCode == 1) {
                        // A data key that is absent or JSON null leaves the screen unchanged.
                        if (!jsonObj.isNull("data")) {
                            //没有值的时候不使用

                            JSONArray contentArray = jsonObj.getJSONArray("data");

                            // Only the first element of data is read; an empty array leaves the
                            // screen unchanged and any further elements are ignored.
                            if (contentArray.length() > 0) {
                                JSONObject contentObj = contentArray.getJSONObject(0);
                                // The org.json object is turned back into a string so fastjson can
                                // map it onto the bean.
                                mPLessonDetailContent = JSON.parseObject(contentObj.toString(), PLessonDetail.ContentBean.class);

                                setDataToView(mPLessonDetailContent);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, leaving whatever the views showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getSomePLesson-onError===========" + ex.toString());
                // Errors go to the base activity's handleException; the screen keeps its initial
                // state.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getSomePLesson-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getSomePLesson-onFinished===========");
            }
        });
    }

    private void setDataToView(PLessonDetail.ContentBean content) {
        // Missing or empty detail text returns before anything is built, so neither the text, the
        // selection helper nor the postil list is set.
        if (content == null || content.getDetailContent() == null || content.getDetailContent().length() == 0) {
            return;
        }
        mTvContent.setText(content.getDetailContent());
        // The selection helper is attached after the text is set and receives the same index list
        // that the postil loop below reads.
        mSelectableTextHelper = new SelectableTextHelper.Builder(mTvContent, this)
                .setSelectedColor(getResources().getColor(R.color.main_top_bg_alpha))
                .setCursorHandleSizeInDp((float) 20)
                .setCursorHandleColor(getResources().getColor(R.color.main_top_bg))
                .build();
        mSelectableTextHelper.setPermitWrite(false);
        mSelectableTextHelper.setWritedData(content.getIndexList(), false);

        List<PLessonDetail.ContentBean.IndexListBean> indexList = content.getIndexList();
        mPostilContentList = new ArrayList<>();
        // Flattens each index entry's postil list in order into one list; for example, entries
        // holding 2 and 1 postils give 3 rows, the first entry's two coming first.
        for (int i = 0;i<indexList.size();i++){
            List<PLessonDetail.ContentBean.IndexListBean.PostilListBean> mPostilList = indexList.get(i).getPostilList();
            for (int j = 0;j<mPostilList.size();j++){
                mPostilContentList.add(new PostilContent(mPostilList.get(j).getPostilContent(),
                        mPostilList.get(j).getPostilDesc()));
            }
        }

        // The adapter is attached only when at least one postil exists; otherwise the list has no
        // adapter and shows nothing.
        if(mPostilContentList.size() != 0){
            mAdapter = new PostilContentAdapter();
            mAdapter.addDatas(mPostilContentList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    // Copies the clicked row's description as both label and text; position maps
                    // straight into mPostilContentList because the adapter was filled from it in
                    // the same order.
                    clip.setPrimaryClip(ClipData.newPlainText(mPostilContentList.get(position).getPostilDesc(),
                            mPostilContentList.get(position).getPostilDesc()));
                    ToastUtil.toShortToast(getBaseContext(),"已复制");
                }
            });
        }

    }
}
