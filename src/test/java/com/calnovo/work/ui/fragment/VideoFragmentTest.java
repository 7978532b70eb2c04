/*
 * Robolectric tests of the main screen's video page, each run against a server started by
 * StandIn.start() with an account logged in through AccountScreens before it and the server
 * stopped after it. The tests find the VideoFragment, wait for its tabs and the first tab's video
 * list to fill, tap a row and check what the NiceVideoPlayer does, including across a home-key
 * press and lifecycle restart.
 */
package com.calnovo.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.ui.activity.AccountScreens;
import com.google.android.material.tabs.TabLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/** X4: the video page of the main screen shows the video types as tabs, each a page of videos; a video tapped plays from the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * Set in start() and stopped in stop(), so each test gets its own server and uses its base URL
     * for the expected video address.
     */
    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        AccountScreens.logIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void videoOfATypeTabPlaysItsServedFile() throws Exception {
        MainActivity main = AccountScreens.main();
        VideoFragment video = (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_video);
        TabLayout tabs = video.getView().findViewById(R.id.tabLayout);
        // The tabs appear only after the video types arrive, so the test waits for exactly two
        // before checking their texts in order.
        StandIn.await(() -> tabs.getTabCount() == 2);
        assertEquals("校园活动", tabs.getTabAt(0).getText().toString());
        assertEquals("公开课", tabs.getTabAt(1).getText().toString());

        ViewPager pager = video.getView().findViewById(R.id.viewpager);
        VideoTabFragment first = (VideoTabFragment) ((FmPagerAdapter) pager.getAdapter()).getItem(0);
        // The adapter is checked for null first because the list has none until its videos arrive;
        // the page must then hold two rows.
        StandIn.await(() -> first.mRecyclerView.getAdapter() != null && first.mRecyclerView.getAdapter().getItemCount() == 2);
        View row = AccountScreens.rows(first.mRecyclerView).get(0);
        String url = server.baseUrl() + "/iscp/video/children_day.mp4";
        // Registered before the click so the shadow player, when given this URL, reports a 60000
        // ms duration with zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        row.findViewById(R.id.rl_item).performClick();

        NiceVideoPlayer player = video.getView().findViewById(R.id.nice_video_player);
        assertEquals(url, player.getUrl());
        StandIn.await(player::isPlaying);
        // Once playback starts, the ll_top view must be GONE.
        assertEquals(View.GONE, video.getView().findViewById(R.id.ll_top).getVisibility());

        // A direct connection, bypassing any proxy, confirms the same URL serves a non-empty body
        // with status 200 and an mp4 content type.
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        assertEquals(200, file.getResponseCode());
        assertEquals("video/mp4", file.getContentType());
        try (InputStream in = file.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void videoPlayingWhenHomeIsPressedPlaysOnReturn() {
        // Built straight through Robolectric rather than AccountScreens.main(), using the login
        // done in start().
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        VideoFragment video = (VideoFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_main_video);
        ViewPager pager = video.getView().findViewById(R.id.viewpager);
        StandIn.await(() -> ((VideoTabFragment) ((FmPagerAdapter) pager.getAdapter()).getItem(0)).mRecyclerView.getAdapter().getItemCount() == 2);
        VideoTabFragment first = (VideoTabFragment) ((FmPagerAdapter) pager.getAdapter()).getItem(0);
        String url = server.baseUrl() + "/iscp/video/children_day.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AccountScreens.rows(first.mRecyclerView).get(0).findViewById(R.id.rl_item).performClick();
        NiceVideoPlayer player = video.getView().findViewById(R.id.nice_video_player);
        StandIn.await(() -> player.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);

        // The home-key press is sent as a close-system-dialogs broadcast with reason "homekey",
        // and the main looper is idled so receivers run before the lifecycle moves.
        host.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        // After pause, stop and restart, the player must still report the playing state.
        host.pause().stop().restart();
        assertEquals(NiceVideoPlayer.STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void videoTypesArrivingAfterTheMainScreenClosedAreDropped() {
        // The activity is taken through its whole lifecycle to destroy at once, before the video
        // types can be awaited on screen.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        // Passes only when a BaseFragment log entry starting with "getVideoType-onFinished" is
        // recorded.
        StandIn.await(() -> ShadowLog.getLogsForTag("BaseFragment").stream().anyMatch(l -> l.msg.startsWith("getVideoType-onFinished")));
    }

    @Test
    public void videoWithAShortCreateTimeIsListed() {
        // The update is posted before the main screen opens, so the list the fragment loads
        // already carries the date-only createTime for video 2.
        StandIn.post(server, "/mt/push/videoresources/updateVideo", "videoId", "2", "createTime", "2019-06-01");
        VideoFragment video = (VideoFragment) AccountScreens.main().getSupportFragmentManager().findFragmentById(R.id.fragment_main_video);
        ViewPager pager = video.getView().findViewById(R.id.viewpager);
        StandIn.await(() -> ((VideoTabFragment) ((FmPagerAdapter) pager.getAdapter()).getItem(0)).mRecyclerView.getAdapter().getItemCount() == 2);
        // The createTime text must appear among the first page's row texts.
        assertTrue(AccountScreens.texts(((VideoTabFragment) ((FmPagerAdapter) pager.getAdapter()).getItem(0)).mRecyclerView).contains("2019-06-01"));
    }
}
