/*
 * Shows a read-only preview of a lesson plan built from the launching intent's extras. onCreate
 * sets the layout and calls initData, which fills the header text views, builds eight
 * title/content pairs and hands them to setDataToView, which inflates one row per pair into the
 * content container. Each row's title and content heights are evened out after layout by one-shot
 * global layout listeners that share the content_h and title_h fields. Scrolling hides the toolbar
 * and enters fullscreen, and a tap on the whole content area toggles between the two states.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.bean.PreviewContent;
import com.calnovo.work.listener.ScrollViewListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class PreviewPLessonActivity extends BaseActivity {

    @BindView(R.id.teach_title)
    TextView mTv_teach_title;   //课题名称

    @BindView(R.id.teach_count)
    TextView mTv_teach_count;  //课时

    @BindView(R.id.teach_type)
    TextView mTv_teach_type;   //课型

    @BindView(R.id.teach_prepare)
    TextView mTv_teach_prepare;  // 主备课人

    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;

    /**
     * The eight sections in display order, created fresh on each initData call.
     */
    List<PreviewContent> mList; // 内容详情

    @BindView(R.id.preview_plesson_table_title)
    TextView mTvTableTitle;  //表格标题

    @BindView(R.id.toolbar_rl)
    RelativeLayout mRlToolbar;

    @BindView(R.id.line_top)
    View mViewLineTop;

    @BindView(R.id.line_bottom)
    View mViewLineBottom;

    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;

    @BindView(R.id.all_content_ll)
    LinearLayout mAllContent_ll;

    /**
     * Last measured heights of a content view and a title view, written by the layout listeners in
     * setDataToView; a content listener reads title_h as it stands when it fires.
     */
    int content_h = 0;
    int title_h = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData writes to the annotated view
        // fields.
        setContentViewAndStatusBar(this,R.layout.activity_preview_plesson);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Reads every header and section string by key; a key absent from the extras gives null.
        Bundle mBundle = getIntent().getExtras();
        mTvTableTitle.setText(mBundle.getString("PREVIEW_TABLE_TITLE"));
        mTv_teach_title.setText(mBundle.getString("PREVIEW_TEACH_TITLE"));
        mTv_teach_count.setText(mBundle.getString("PREVIEW_TIME_COUNT"));
        mTv_teach_type.setText(mBundle.getString("PREVIEW_TYPE"));
        mTv_teach_prepare.setText(mBundle.getString("PREVIEW_PREPARE"));
        mTv_teach_title.setTextColor(getResources().getColor(R.color.color_3));
        mTv_teach_count.setTextColor(getResources().getColor(R.color.color_3));
        mTv_teach_type.setTextColor(getResources().getColor(R.color.color_3));
        mTv_teach_prepare.setTextColor(getResources().getColor(R.color.color_3));

        mList = new ArrayList<>();
        // The order of these adds is the order of the rows on screen; the first five titles come
        // from string resources and the last three are literal text.
        mList.add(new PreviewContent(getResourcesStr(R.string.teach_target),mBundle.getString("PREVIEW_TARGET")));
        mList.add(new PreviewContent(getResourcesStr(R.string.teach_leading_in),mBundle.getString("PREVIEW_LEADING_IN")));
        mList.add(new PreviewContent(getResourcesStr(R.string.teach_explain),mBundle.getString("PREVIEW_EXPLAIN")));
        mList.add(new PreviewContent(getResourcesStr(R.string.teach_practice),mBundle.getString("PREVIEW_PRACTICE")));
        mList.add(new PreviewContent(getResourcesStr(R.string.teach_blackboard_design),mBundle.getString("PREVIEW_BLACKBOARD_DESIGN")));
        mList.add(new PreviewContent("布置作业",mBundle.getString("PREVIEW_HOMEWORK")));
        mList.add(new PreviewContent("课堂小结",mBundle.getString("PREVIEW_SUMMARY")));
        mList.add(new PreviewContent("教学后记",mBundle.getString("PREVIEW_REPORT")));

        // 动态设置内容
        setDataToView(mList);

        // Only a scroll while the toolbar shows has an effect: it enters fullscreen and hides the
        // toolbar, and later scrolls find it gone, so only a tap on the content brings it back.
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(Context context, int l, int t, int oldl, int oldt) {
                if(mRlToolbar.getVisibility()==View.VISIBLE) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mRlToolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onBackClick(){
        finish();
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.all_content_ll)
    public void OnScrollViewClick(){
        if(mRlToolbar.getVisibility()==View.VISIBLE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlToolbar.setVisibility(View.GONE);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加预览内容
     */
    private void setDataToView(List<PreviewContent> data){

        // A null list adds no rows, and an empty one adds none either.
        if(data!=null){
            for(int i =0;i<data.size();i++){
                // Each pass inflates a fresh row, so the final locals captured by the listeners
                // belong to this row only.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail,null);
                final TextView tv_title,tv_content;
                tv_title = view.findViewById(R.id.title);
                tv_content = view.findViewById(R.id.content);
                tv_content.setTextColor(getResources().getColor(R.color.color_3));
                tv_title.setText(data.get(i).getTitle());
                tv_content.setText(data.get(i).getContent());

                tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the measurement run once; otherwise
                        // every later layout pass would record the height again.
                        tv_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        title_h = tv_title.getMeasuredHeight();
                    }
                });

                tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        content_h = tv_content.getMeasuredHeight();

                        // The shorter view is stretched to the taller one's height so both columns
                        // of the row line up: a 40px title beside 120px content gets height 120,
                        // while 30px content beside a 40px title gets height 40. The casts need
                        // both views to sit in a RelativeLayout.
                        if(content_h>title_h){
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
                            params.height = content_h;
                            tv_title.setLayoutParams(params);
                        }else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_content.getLayoutParams();
                            params.height = title_h;
                            tv_content.setLayoutParams(params);
                        }

                    }
                });

                // Rows are appended after any already in the container, so calling this again adds
                // a second set.
                mContent_ll.addView(view);
            }
        }
    }

}
