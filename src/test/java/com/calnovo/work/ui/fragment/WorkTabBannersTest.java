/*
 * Robolectric tests check the top of the work tab: two MZBannerView banners that page through
 * promo pictures and news, and a VerticalBannerView that rolls notification titles. Both tests
 * build MainActivity against a StandInServer and poll until the asynchronously fetched content is
 * bound. The banner test then checks that the first page holds the downloaded bitmap. The
 * notification test taps a title and checks the Intent that opens its detail.
 */
package com.calnovo.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.notify.NotifyDetailActivity;
import com.calnovo.work.widget.VerticalBannerView;
import com.zhouwei.mzbanner.MZBannerView;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The top of the work tab: promo pictures and campus news in banners, the latest notification titles rolling. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabBannersTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void bannersShowTheServersPromoPicturesAndNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each MZBannerView exposes its inner ViewPager, whose adapter count and children show
        // what was bound.
        ViewPager promo = ((MZBannerView<?>) main.findViewById(R.id.banner_promo)).getViewPager();
        ViewPager news = ((MZBannerView<?>) main.findViewById(R.id.banner_news)).getViewPager();

        // the work tab's promo pictures (type 2) and the two campus news, one page each
        StandIn.await(() -> promo.getAdapter().getCount() == 2 && news.getAdapter().getCount() == 2);
        // the first page shows the picture fetched from the server (64 px), not the 24 px placeholder
        StandIn.await(() -> loaded(promo) && loaded(news));
    }

    @Test
    public void tappingARollingTitleOpensThatNotification() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VerticalBannerView notices = main.findViewById(R.id.vb_notify);
        // Two children mean both notification titles have been bound.
        StandIn.await(() -> notices.getChildCount() == 2);
        // The title view's id is taken from butterknife's R class.
        TextView first = notices.getChildAt(0).findViewById(butterknife.R.id.title);
        assertEquals("关于期中考试安排的通知", first.getText().toString());
        assertEquals("校园开放日家校通知",
                ((TextView) notices.getChildAt(1).findViewById(butterknife.R.id.title)).getText().toString());

        first.performClick();
        Intent next = StandIn.awaitStarted(main);
        assertEquals(NotifyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail Intent carries the first notification's id and title as extras.
        assertEquals(1, next.getIntExtra("NOTIFY_ID", 0));
        assertEquals("关于期中考试安排的通知", next.getStringExtra("NOTIFY_TITLE"));
    }

    private static boolean loaded(ViewPager pager) {
        // Returns false until the pager has a page attached, so the await keeps polling rather
        // than throwing.
        if (pager.getChildCount() == 0) {
            return false;
        }
        Drawable d = ((ImageView) pager.getChildAt(0).findViewById(R.id.normal_banner_image)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
    }
}
