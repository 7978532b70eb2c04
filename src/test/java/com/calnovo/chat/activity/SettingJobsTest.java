/*
 * Runs the settings screen end to end under Robolectric against the server that StandIn.start
 * launches fresh for each test. Each test logs in through AccountScreens, opens settings from the
 * main screen's tab, and moves between screens by taking the Intent each click started and
 * building the next activity from it. The password and login-phone changes read the SMS code the
 * server recorded and end by logging in again with the new details. The other tests check the
 * cache size and clearing, the update dialog, the page links, and that logout sends a new splash
 * screen to login.
 */
package com.calnovo.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.AccountScreens;
import com.calnovo.work.ui.activity.ChangeLoginPhoneActivity;
import com.calnovo.work.ui.activity.ChangePswInputPhoneActivity;
import com.calnovo.work.ui.activity.PrivacyPolicyActivity;
import com.calnovo.work.ui.activity.SendPhoneVerifyCodeActivity;
import com.calnovo.work.ui.activity.SettingPswActivity;
import com.dalimao.corelibrary.VerificationCodeInput;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A6-A8: settings reached from the 我的 tab; password and login phone changed through SMS codes; cache, update check, privacy policy, identity, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Replaced in each start call, so server.log() and server.smsCode() only hold what the current
     * test caused; the noneMatch checks rely on this.
     */
    private StandInServer server;

    @Before
    public void start() {
        // StandIn.start also resets the default EventBus and FileProvider roots and redirects the
        // portal host to this server, so it must run before logIn is handed the server.
        server = StandIn.start();
        AccountScreens.logIn(server);
    }

    @After
    public void stop() {
        // Stopped after each test, so the next start gets its own server on a new free port.
        server.stop();
    }

    /** The settings screen as a user opens it: 我的 tab, then 设置. */
    private SettingActivity settings() {
        // StandIn.click idles the main looper before and after each click, and awaitStarted polls
        // for up to 30 s for the Intent the main screen started. The class check fails early if
        // the drawer item leads anywhere but SettingActivity.
        MainActivity main = AccountScreens.main();
        StandIn.click(main, R.id.tv_tab_me);
        StandIn.click(main, R.id.ll_drawer_setting);
        Intent toSettings = StandIn.awaitStarted(main);
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when
        // tests look them up.
        return Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
    }

    /**
     * Passes only if the login screen, after the credentials are typed, starts MainActivity, which
     * means the server accepted that account and password.
     */
    private static void logsIn(Intent toLogin, String account, String password) {
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        StandIn.type(login, R.id.username, account);
        StandIn.type(login, R.id.password, password);
        StandIn.click(login, R.id.loginBtn);
        assertEquals(MainActivity.class.getName(), StandIn.awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordChangedThroughTheCodeLogsInAgain() {
        SettingActivity settings = settings();
        StandIn.click(settings, R.id.change_psw);
        Intent toPhone = StandIn.awaitStarted(settings);
        ChangePswInputPhoneActivity phone = Robolectric.buildActivity(ChangePswInputPhoneActivity.class, toPhone).setup().get();
        StandIn.click(phone, R.id.btn_change_psw_send_code);
        Intent toCode = StandIn.awaitStarted(phone);
        // The default of true makes a missing extra fail as well, so the extra must be present and
        // false on the change-password path.
        assertFalse(toCode.getBooleanExtra(ChangePswInputPhoneActivity.IS_FORGET_PSW, true));

        SendPhoneVerifyCodeActivity code = Robolectric.buildActivity(SendPhoneVerifyCodeActivity.class, toCode).setup().get();
        // The code arrives through an asynchronous request, so the test waits until the server has
        // recorded one for this phone before typing it.
        StandIn.await(() -> server.smsCode("13800000001") != null);
        StandIn.type(code, R.id.et_verify_code, server.smsCode("13800000001"));
        StandIn.click(code, R.id.btn_verify_code);
        Intent toPassword = StandIn.awaitStarted(code);

        SettingPswActivity password = Robolectric.buildActivity(SettingPswActivity.class, toPassword).setup().get();
        StandIn.type(password, R.id.new_psw, "xyz98765");
        StandIn.click(password, R.id.btn_change_psw);
        Intent toLogin = StandIn.awaitStarted(password);
        // After the new password is saved, the screen must have cleared the saved login flag
        // before it starts login.
        assertFalse(TeacherInfoPreferences.getLoginState(password));
        // Logging in with the new password shows the server stored it.
        logsIn(toLogin, "13800000001", "xyz98765");
    }

    @Test
    public void loginPhoneChangedThroughTheCodeLogsInWithTheNewPhone() {
        // phoneCodeStep only returns once the server has sent a code to the new phone, so smsCode
        // is not null here.
        ChangeLoginPhoneActivity change = phoneCodeStep(settings(), "13800000099");
        enterCode(change, server.smsCode("13800000099"));
        Intent toLogin = StandIn.awaitStarted(change);
        // A server log line that starts with "PHONE " and ends with the new number shows the
        // change request reached the server with that phone.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("PHONE ") && l.endsWith(" 13800000099")));
        // The password is left unchanged; only the phone the account logs in with is different.
        logsIn(toLogin, "13800000099", "123456");
    }

    @Test
    public void wrongCodeOnPhoneChangeIsRefused() {
        ChangeLoginPhoneActivity change = phoneCodeStep(settings(), "13800000098");
        String right = server.smsCode("13800000098");
        // Picks a four-digit code that is sure to differ from the right one: "1111" if the
        // server's code is "0000", otherwise "0000".
        enterCode(change, right.equals("0000") ? "1111" : "0000");
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No "PHONE " line means no change request was sent, and the saved login flag is still
        // set.
        assertTrue(server.log().stream().noneMatch(l -> l.startsWith("PHONE ")));
        assertTrue(TeacherInfoPreferences.getLoginState(change));
    }

    @Test
    public void resendDuringTheCountdownRestartsIt() {
        ChangeLoginPhoneActivity change = phoneCodeStep(settings(), "13800000097");
        TextView resend = change.findViewById(R.id.resend);
        // Waits until the countdown has ticked once, so resetting it to 60 is visible right after
        // the click.
        StandIn.await(() -> "59s后可重新获取".equals(resend.getText().toString()));
        StandIn.click(change, R.id.resend);
        assertEquals("60s后可重新获取", resend.getText().toString());
        // Two SMS lines for this phone: one sent by the next button and one by the resend.
        StandIn.await(() -> server.log().stream().filter(l -> l.startsWith("SMS 13800000097 ")).count() == 2);
    }

    /**
     * Opens the change-phone screen from settings, types the new phone, and asks for a code.
     */
    private ChangeLoginPhoneActivity phoneCodeStep(SettingActivity settings, String newPhone) {
        StandIn.click(settings, R.id.tv_change_login_phone);
        Intent toChange = StandIn.awaitStarted(settings);
        ChangeLoginPhoneActivity change = Robolectric.buildActivity(ChangeLoginPhoneActivity.class, toChange).setup().get();
        StandIn.type(change, R.id.ed_phone_num, newPhone);
        StandIn.click(change, R.id.next);
        StandIn.await(() -> server.smsCode(newPhone) != null);
        return change;
    }

    /**
     * VerificationCodeInput takes one character per box. Idling after each character lets the
     * widget move on before the next getCurrentEditText call, so a code such as "0000" fills four
     * boxes rather than one.
     */
    private static void enterCode(ChangeLoginPhoneActivity change, String code) {
        VerificationCodeInput input = change.findViewById(R.id.verificationCodeInput);
        for (char c : code.toCharArray()) {
            input.getCurrentEditText().setText(String.valueOf(c));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndOpenTheirPages() throws Exception {
        // The file is written before settings() builds the screen, so the size it shows counts it:
        // 4096 bytes shows as "4KB".
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pic.cache");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = settings();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("4KB", size.getText().toString());
        assertTrue(((TextView) settings.findViewById(R.id.version)).getText().toString().startsWith("教师端通用版V"));

        StandIn.click(settings, R.id.rl_clear_cache);
        // Confirming the dialog must delete the file and reset the label to "0B".
        AccountScreens.yesInDialog();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());

        StandIn.click(settings, R.id.check_update);
        // The update check answers asynchronously, so the test waits until an AlertDialog is
        // showing before reading its message.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该版本已是最新版本！！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // awaitStarted takes the started Intent off the activity's queue, so each check sees only
        // the screen started by its own click.
        StandIn.click(settings, R.id.tv_privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), StandIn.awaitStarted(settings).getComponent().getClassName());
        StandIn.click(settings, R.id.change_user);
        assertEquals(ChooseLoginUserActivity.class.getName(), StandIn.awaitStarted(settings).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheLoginSoTheAppStartsAtLogin() {
        SettingActivity settings = settings();
        StandIn.click(settings, R.id.logout);
        assertEquals(LoginActivity.class.getName(), StandIn.awaitStarted(settings).getComponent().getClassName());
        // Logout also finishes the settings screen.
        assertTrue(settings.isFinishing());

        // A new SplashActivity with no Intent must go to login, which shows that logout cleared
        // the saved login flag.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), StandIn.awaitStarted(splash).getComponent().getClassName());
    }
}
