/*
 * Shows a video player above a tab strip whose pages each list the videos of one category.
 * Creating the view starts a request for the categories. When the request returns data, one
 * VideoTabFragment per category is built and put into the ViewPager. A click on a video in any tab
 * hides the top bar and plays that video in the shared player. A Home-key watcher sets
 * pressedHome, which the lifecycle methods read to choose between suspending playback and
 * releasing it; onStart resumes the player.
 */
package com.calnovo.work.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.bean.MyVideo;
import com.calnovo.work.bean.VideoType;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.HomeKeyWatcher;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class VideoFragment extends BaseFragment {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Holds one VideoTabFragment per entry of videoTypeList, in the same order, so tab i, page i
     * and category i line up.
     */
    private ArrayList<Fragment> fragments;
    private FmPagerAdapter pagerAdapter;
    List<VideoType> videoTypeList;

    /**
     * Controller of the current video. It is null until the first video plays and tells the click
     * handler whether an earlier playback must be released first.
     */
    TxVideoPlayerController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        fragments = new ArrayList<Fragment>();
        // The categories arrive asynchronously, and the tabs are built only when getVideoType
        // receives data, so the strip stays empty until then.
        getVideoType();
        mNiceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 监听Home键
        mHomeKeyWatcher = new HomeKeyWatcher(getActivity());
        // pressedHome tells onPause and onStop whether to suspend playback (Home pressed) or
        // release the player (any other pause or stop).
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
    }

    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The flag is cleared each time the fragment starts, so a Home press counts only for the
        // stop that follows it.
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onStart();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        // After a Home press the player is suspended so onStart can resume it; any other stop
        // releases it.
        if (pressedHome)
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        else
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
        mHomeKeyWatcher.stopWatch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a Home press the player is left for onStop to suspend; otherwise it is released.
        if (!pressedHome)
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Pauses only a player that is playing; a null player or an idle one is left alone.
     */
    public void stopVideo() {
        if (mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        }
    }

    /**
     * Runs from the getVideoType answer after videoTypeList is filled, and relies on the view
     * fields already being bound.
     */
    private void initView() {
        for (int i = 0; i < videoTypeList.size(); i++) {
            VideoTabFragment fragment = new VideoTabFragment();
            fragment.setTypeId(videoTypeList.get(i).getTypeId());
            fragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab());
            // Each tab forwards clicks with the clicked item, which this handler casts to MyVideo.
            fragment.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object obj) {
                    ll_top.setVisibility(View.GONE);
                    MyVideo myVideo = (MyVideo) obj;
                    // A non-null controller means a video was set up before, so the running player
                    // is released before the new URL is loaded.
                    if (controller != null) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                    mNiceVideoPlayer.setUp(myVideo.getHttpPath(), null);
                    // Each video gets a new controller that carries its title and a cover image
                    // loaded into the controller's image view.
                    controller = new TxVideoPlayerController(getContext());
                    controller.setTitle(myVideo.getTitle());
                    Glide.with(getContext()).load(myVideo.getPicPath()).into(controller.imageView());
                    mNiceVideoPlayer.setController(controller);
                    mNiceVideoPlayer.start();
                }
            });
        }
        tabLayout.setupWithViewPager(viewPager, false);
        // Up to three categories share the width as fixed tabs, and from four on the strip
        // scrolls. For example, 3 types give MODE_FIXED and 4 give MODE_SCROLLABLE.
        if (videoTypeList.size() < 4) {
            tabLayout.setTabMode(tabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(tabLayout.MODE_SCROLLABLE);
        }
        pagerAdapter = new FmPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Titles are set by index after the adapter is attached, so getTabAt(i) must return a tab
        // for every one of the videoTypeList.size() pages.
        for (int i = 0; i < videoTypeList.size(); i++) {
            tabLayout.getTabAt(i).setText(videoTypeList.get(i).getTypeName());
        }
    }

    /**
     * Replaces videoTypeList with a new empty list before each request, so a repeated call does
     * not add to earlier results.
     */
    public void getVideoType() {
        videoTypeList = new ArrayList<VideoType>();
        RequestUtils.getInstance().getVideoType(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getVideoType===========" + result.toString());
                // The answer can arrive after the fragment has left its activity; in that case
                // nothing in the UI is touched.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 counts as success, and any other value shows statusHint as a
                    // toast. A success with null data builds no tabs, and a malformed body only
                    // prints the stack trace.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                            String str = jsonArray.toString();
                            // The data array is turned back into text and parsed with fastjson
                            // into VideoType objects.
                            videoTypeList.addAll(com.alibaba.fastjson.JSONArray.parseArray(str, VideoType.class));
                            initView();
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getVideoType-onError===========" + ex.toString());
                if (getActivity() == null) {
                    return;
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("BaseFragment", "getVideoType-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getVideoType-onFinished===========");
            }
        });
    }

}
