/*
 * Robolectric tests that drive LoginActivity through its views against a StandInServer started
 * before each test and stopped after it. loginWith types an account and a password, presses the
 * login button and waits for the next activity the login screen starts; the tests then check which
 * screen that is and what TeacherInfoPreferences holds. They cover a correct password, a wrong
 * one, an SMS code read back from the server, and an account that leads to
 * ChooseLoginUserActivity, where picking the second entry decides the stored teacher.
 */
package com.calnovo.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A2, A3, A5: logging in by password or SMS code, and choosing the identity of an account with two teachers. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private Application app;
    private LoginActivity login;

    @Before
    public void start() {
        // Each test gets its own server, stopped again in stop().
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be typed into and clicked.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Intent loginWith(String account, String password) {
        StandIn.type(login, R.id.username, account);
        StandIn.type(login, R.id.password, password);
        StandIn.click(login, R.id.loginBtn);
        // Waits until the login screen starts another activity and returns that intent, whose
        // component tells which screen comes next.
        return StandIn.awaitStarted(login);
    }

    @Test
    public void passwordLoginOpensMainAndKeepsTheTeacher() {
        assertEquals(MainActivity.class.getName(), loginWith("13800000001", "123456").getComponent().getClassName());

        // The stored id, name and account are those the server returns for this account, kept once
        // the login succeeds.
        assertEquals(101, TeacherInfoPreferences.getData(app, TeacherInfoPreferences.TEACHER_ID));
        assertEquals("张明", TeacherInfoPreferences.getData(app, TeacherInfoPreferences.TEACHER_NAME));
        assertEquals("13800000001", TeacherInfoPreferences.getData(app, TeacherInfoPreferences.ACCOUNT));
        assertTrue(TeacherInfoPreferences.getLoginState(app));
        // A successful login also sets the app's system path to the server's base URL.
        assertEquals(server.baseUrl(), DemoApplication.getSystemPath());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        StandIn.type(login, R.id.username, "13800000001");
        StandIn.type(login, R.id.password, "654321");
        StandIn.click(login, R.id.loginBtn);

        // A wrong password is expected to show this toast; the checks after it make sure no screen
        // was opened and the login state stayed false.
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(TeacherInfoPreferences.getLoginState(app));
    }

    @Test
    public void smsCodeLoginOpensMain() {
        StandIn.click(login, R.id.tv_login_for_code);
        // Switching to code login shows the send-code row.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_send_code).getVisibility());
        StandIn.type(login, R.id.username, "13800000003");
        StandIn.click(login, R.id.btn_send_code);
        // The server records the code it sends for this number; waiting until it has one keeps the
        // next line from typing a null code.
        StandIn.await(() -> server.smsCode("13800000003") != null);
        StandIn.type(login, R.id.et_send_code, server.smsCode("13800000003"));
        StandIn.click(login, R.id.loginBtn);

        assertEquals(MainActivity.class.getName(), StandIn.awaitStarted(login).getComponent().getClassName());
        // The code login stores the teacher the server returns for this number.
        assertEquals(103, TeacherInfoPreferences.getData(app, TeacherInfoPreferences.TEACHER_ID));
    }

    @Test
    public void accountWithTwoTeachersChoosesOne() {
        Intent choose = loginWith("13800000002", "123456");
        assertEquals(ChooseLoginUserActivity.class.getName(), choose.getComponent().getClassName());
        // An account with two teachers goes to the chooser without setting the login state; it
        // stays false until one is picked.
        assertFalse(TeacherInfoPreferences.getLoginState(app));

        ChooseLoginUserActivity chooser = Robolectric.buildActivity(ChooseLoginUserActivity.class, choose).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_choose_login_user);
        // A RecyclerView creates no item views until it is measured and laid out; the fixed 480 by
        // 800 size gives it room to bind its rows, so position 1 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking the second entry picks that teacher; the checks below expect teacher 201 of
        // school 2 to be stored.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(MainActivity.class.getName(), StandIn.awaitStarted(chooser).getComponent().getClassName());
        assertEquals(201, TeacherInfoPreferences.getData(app, TeacherInfoPreferences.TEACHER_ID));
        assertEquals(2, TeacherInfoPreferences.getData(app, TeacherInfoPreferences.SCHOOL_ID));
    }
}
