/*
 * Drives the login screen against the test server that ServerRule starts for each test. openLogin
 * reaches the screen from the me tab, type fills name, password and code, and each button tap is
 * read back through the toast it shows. One test walks through register, duplicate register, wrong
 * login and right login, then checks the me tab; the other registers with a code read from the
 * server's console.
 */
package com.telrevex.office.net;

import static com.telrevex.office.net.ServerRule.click;
import static com.telrevex.office.net.ServerRule.clickForToast;
import static com.telrevex.office.net.ServerRule.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevex.office.R;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Registration and login, from the me tab's user line, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Opens the login screen from the me tab's user line. */
    static LoginActivity openLogin(MainActivity main) {
        // Tab 2 must be shown first so the user line is on screen; LoginActivity is then built
        // from the intent that the tap started.
        main.showTab(2);
        click(main.findViewById(R.id.tv_wo_user));
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static void type(LoginActivity login, String name, String pwd, String code) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
    }

    @Test
    public void registerLogInAndTheMeTabShowsTheUser() {
        ActivityController<MainActivity> main = startApp();
        LoginActivity login = openLogin(main.get());

        type(login, "amy", "secret1", "");
        // The first register with an empty code succeeds; the second with the same name must
        // answer that the name is already taken (用户名已被注册).
        assertEquals("注册成功", clickForToast(login.findViewById(R.id.btn_register)));
        assertEquals("用户名已被注册", clickForToast(login.findViewById(R.id.btn_register)));

        type(login, "amy", "secret2", "");
        // A wrong password leaves the login screen open; only the right one finishes it.
        assertEquals("用户名或密码错误", clickForToast(login.findViewById(R.id.btn_login)));
        assertFalse(login.isFinishing());

        type(login, "amy", "secret1", "");
        assertEquals("登录成功", clickForToast(login.findViewById(R.id.btn_login)));
        assertTrue(login.isFinishing());
        // The password must not be stored as any value in the share_data preferences.
        assertFalse(login.getSharedPreferences("share_data", Context.MODE_PRIVATE).getAll().containsValue("secret1"));

        // Pausing and resuming the main screen lets it refresh the user line from the login just
        // made.
        main.pause().resume();
        assertEquals("amy", ((TextView) main.get().findViewById(R.id.tv_wo_user)).getText().toString());
    }

    @Test
    public void registerWithVerificationCode() {
        LoginActivity login = openLogin(startApp().get());

        type(login, "bob", "secret", "");
        assertEquals("验证码已发送", clickForToast(login.findViewById(R.id.btn_get_code)));
        String code = server.codeFor("bob");
        // Picks a code that is sure to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";

        type(login, "bob", "secret", wrong);
        assertEquals("验证码错误", clickForToast(login.findViewById(R.id.btn_register)));
        type(login, "bob", "secret", code);
        assertEquals("注册成功", clickForToast(login.findViewById(R.id.btn_register)));
    }
}
