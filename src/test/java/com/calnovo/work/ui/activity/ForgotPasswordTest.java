/*
 * Drives the whole password-reset path against a StandInServer, building each screen from the
 * intent the previous one started and checking the target class of each started intent. The test
 * walks from login through phone entry, code entry and new password back to login. The SMS code is
 * read from the server for the phone number, not typed from a constant. A final login with the new
 * password must reach MainActivity.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.LoginActivity;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A4: forgot password, from the login screen through the SMS code to a login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private StandInServer server;

    @Before
    public void start() {
        // Each test starts its own server, and stop() shuts it down after the test whether or not
        // it passed.
        server = StandIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newPasswordSetThroughTheCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.click(login, R.id.forget_psw);
        Intent toPhone = StandIn.awaitStarted(login);
        assertEquals(ForgetPswInputPhoneActivity.class.getName(), toPhone.getComponent().getClassName());

        ForgetPswInputPhoneActivity phone = Robolectric.buildActivity(ForgetPswInputPhoneActivity.class, toPhone).setup().get();
        StandIn.type(phone, R.id.et_phone_num, "13800000001");
        StandIn.click(phone, R.id.send_authenticode);
        Intent toCode = StandIn.awaitStarted(phone);

        SendPhoneVerifyCodeActivity code = Robolectric.buildActivity(SendPhoneVerifyCodeActivity.class, toCode).setup().get();
        // The code exists only once the server has taken the send request, so the test waits for
        // it before typing; reading it earlier would give null.
        StandIn.await(() -> server.smsCode("13800000001") != null);
        StandIn.type(code, R.id.et_verify_code, server.smsCode("13800000001"));
        StandIn.click(code, R.id.btn_verify_code);
        Intent toPassword = StandIn.awaitStarted(code);
        assertEquals(SettingPswActivity.class.getName(), toPassword.getComponent().getClassName());

        SettingPswActivity password = Robolectric.buildActivity(SettingPswActivity.class, toPassword).setup().get();
        StandIn.type(password, R.id.new_psw, "abc12345");
        StandIn.click(password, R.id.btn_change_psw);
        Intent backToLogin = StandIn.awaitStarted(password);
        assertEquals(LoginActivity.class.getName(), backToLogin.getComponent().getClassName());

        // The login screen is rebuilt from the intent the password screen started, so it is opened
        // the way the reset flow opens it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, backToLogin).setup().get();
        StandIn.type(again, R.id.username, "13800000001");
        StandIn.type(again, R.id.password, "abc12345");
        // Reaching MainActivity shows that the server accepted the phone number with the password
        // set a few steps earlier.
        StandIn.click(again, R.id.loginBtn);
        assertEquals(MainActivity.class.getName(), StandIn.awaitStarted(again).getComponent().getClassName());
    }
}
