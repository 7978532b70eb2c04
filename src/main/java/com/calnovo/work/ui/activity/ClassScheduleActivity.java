/*
 * Loads and shows a weekly class schedule for a teacher. The teacher id comes from the starting
 * intent, or from getTeacherId when the intent carries none. getClassSchedule shows a loading
 * panel and requests the schedule; on a good reply it fills the recycler view with a header row
 * followed by the parsed rows. onFinished hides the loading panel and shows a retry label when the
 * list never became visible and the reply was not flagged as empty. Tapping that label repeats the
 * request.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.ClassSchduleAdapter;
import com.calnovo.work.bean.ClassSchedule;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ClassScheduleActivity extends BaseActivity {

    @BindView(R.id.class_schedule_recyclerview)
    RecyclerView mRecyclerView;

    ClassSchduleAdapter mAdapter;

    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.title)
    TextView title;

    /**
     * Intent extra key for the teacher whose schedule is shown; when it is absent or -1, the code
     * falls back to getTeacherId().
     */
    public static final String CLASS_SCHEDULE_TEACHER_ID = "CLASS_SCHEDULE_TEACHER_ID";
    public static final String CLASS_SCHEDULE_TEACHER_NAME = "CLASS_SCHEDULE_TEACHER_NAME";

    private int mCurrentTeacherId;

    ArrayList<ClassSchedule> mClassScheduleList;
    /**
     * Set when a successful reply has null data, so that onFinished leaves the retry label hidden.
     */
    boolean isDataNull = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_class_schedule, R.color.top_bar_bg);
        initView();
    }

    private void initView() {

        // -1 is the default for a missing extra, so an intent without the key and one carrying -1
        // both use getTeacherId.
        if (getIntent().getIntExtra(CLASS_SCHEDULE_TEACHER_ID,-1)==-1){
            mCurrentTeacherId = getTeacherId();
        }else{
            mCurrentTeacherId = getIntent().getIntExtra(CLASS_SCHEDULE_TEACHER_ID,-1);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, false);
        mRecyclerView.addItemDecoration(decoration);

        getClassSchedule(mCurrentTeacherId);
    }

    @OnClick(R.id.back) public void onBackClick() {
        finish();
    }

    /**
     * Retry path: the same request for the same teacher id, offered by the loading_fail label
     * after a failed load.
     */
    @OnClick(R.id.loading_fail) public void onLoadingFailClick() {
        getClassSchedule(mCurrentTeacherId);
    }

    public void getClassSchedule(int TeacherNum){

        // A fresh list on each call, so a retry starts without rows from an earlier attempt.
        mClassScheduleList  = new ArrayList<>();

        // Loading panel shown, list and retry label hidden; onFinished decides which of them to
        // show afterwards.
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);

        RequestUtils.getInstance().getClassSchedule(TeacherNum +"",new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getClassSchedule===========" + result.toString());
                JSONObject res = null;
                try {
                    res = new JSONObject(result);
                    int code = res.getInt("statusCode");
                    String msg = res.getString("statusHint");
                    if (code == 1) {
                        if (!res.isNull("data")) {
                            JSONArray array = res.getJSONArray("data");
                            // onFinished checks this visibility to tell a loaded schedule from a
                            // failure.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            //增加表头行
                            mClassScheduleList.add(new ClassSchedule("",new ClassSchedule.CourseMapBean("星期一", "星期二", "星期三", "星期四", "星期五")));
                            // The parsed rows come after the header, so the header sits at
                            // position 0 of the adapter data.
                            List<ClassSchedule> list = com.alibaba.fastjson.JSONArray.parseArray(
                                    array.toString(), ClassSchedule.class);
                            mClassScheduleList.addAll(list);
                            // A new adapter for each successful load, so repeated loads do not add
                            // onto an older adapter's data.
                            mAdapter = new ClassSchduleAdapter();
                            mAdapter.addDatas(mClassScheduleList);
                            mRecyclerView.setAdapter(mAdapter);

                        }else{
                            isDataNull = true;
                        }
                    } else {
                        // A statusCode other than 1 shows the hint as a toast; with the list still
                        // hidden and isDataNull false, onFinished then shows the retry label.
                        ToastUtil.toShortToast(getBaseContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getClassSchedule-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getClassSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getClassSchedule-onFinished===========");
                mLoadingLL.setVisibility(View.GONE);
                // Example: an error or a statusCode other than 1 leaves the list GONE, so the
                // retry label appears. Null data also leaves the list GONE but sets isDataNull to
                // true, so neither the list nor the label shows.
                if(mRecyclerView.getVisibility()!=View.VISIBLE){
                    if(!isDataNull){
                        loading_fail.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

}
