package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.eventbus.InteractionEvent;
import com.calnovo.work.ui.activity.stuparent_interaction.CreateActiveActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.CreateExamineActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.InteractionSingleTypeActivity;
import com.calnovo.work.utils.RequestUtils;
import com.zaldevex.greendao.gen.InteractionUnreadDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.List;

/**
 * 家校互动首页：三种互动（班级讨论、课外活动、调查问卷）各自的未读数，点进某一类的列表；发起活动、发起调查。
 * 未读数来自本地InteractionUnread（推送到达时记下），按该类进行中的互动逐条累加。
 */
public class InteractionFragment extends BaseFragment {

    /**
     * 打开讨论详情时带的参数名
     */
    public static final String CONTENT = "CONTENT";
    public static final String TIME = "TIME";
    public static final String RESEARCH_STATUS = "RESEARCH_STATUS";
    public static final String IS_MY_TALK = "IS_MY_TALK";

    /**
     * 发起了新的活动/调查后置为true，回到首页时重新统计
     */
    public static boolean isRefreshInteraction;

    /**
     * 互动类型：2讨论 3活动 4调查
     */
    private static final int[] TYPES = {2, 3, 4};

    TextView[] mTvUnread;
    InteractionUnreadDao unreadDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction, container, false);
        unreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
        mTvUnread = new TextView[]{(TextView) view.findViewById(R.id.tv_talk_unread),
                (TextView) view.findViewById(R.id.tv_active_unread),
                (TextView) view.findViewById(R.id.tv_examine_unread)};
        int[] rows = {R.id.rl_interaction_talk, R.id.rl_interaction_active, R.id.rl_interaction_examine};
        for (int i = 0; i < rows.length; i++) {
            final int type = TYPES[i];
            view.findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), InteractionSingleTypeActivity.class);
                    intent.putExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, type);
                    startActivity(intent);
                }
            });
        }
        view.findViewById(R.id.tv_create_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreateActiveActivity.class));
            }
        });
        view.findViewById(R.id.tv_create_examine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreateExamineActivity.class));
            }
        });
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //从列表、详情或发起页回来：看过的已从未读里删掉，新发起的也要算进来
        isRefreshInteraction = false;
        updateUnread();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 推送来了新的互动消息（未读已由主页记下），重新统计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent event) {
        updateUnread();
    }

    /**
     * 逐类取进行中的互动，累加本地记下的未读数
     */
    public void updateUnread() {
        for (int i = 0; i < TYPES.length; i++) {
            getTypeUnread(TYPES[i], mTvUnread[i]);
        }
    }

    private void getTypeUnread(final int type, final TextView tvUnread) {
        RequestUtils.getInstance().getInteractionTalkList(getTeacherId(), 1, type, 1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionTalkList===========" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int count = 0;
                    if (obj.getInt("statusCode") == 1 && !obj.isNull("data")) {
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            int researchId = array.getJSONObject(i).getInt("researchId");
                            List<InteractionUnread> list = unreadDao.queryBuilder()
                                    .where(InteractionUnreadDao.Properties.ResearchId.eq(researchId)).list();
                            if (list != null && list.size() > 0) {
                                count += list.get(0).getCount();
                            }
                        }
                    }
                    if (count > 0) {
                        tvUnread.setText(count + "");
                        tvUnread.setVisibility(View.VISIBLE);
                    } else {
                        tvUnread.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getInteractionTalkList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
