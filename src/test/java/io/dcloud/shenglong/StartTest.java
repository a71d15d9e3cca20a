/*
 * Drives the sign-in screen and the policy web view through their widgets and checks what follows:
 * the message shown, whether a token was stored, and which activity opens next. Both sign-in tests
 * start from MainActivity and expect it to hand over to LoginActivity.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.activity.WebViewActivity;
import io.dcloud.shenglong.activity.login.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    private static LoginActivity signInScreen(String password) throws Exception {
        // The cast fails the test at once if MainActivity opens anything other than the sign-in
        // screen.
        LoginActivity login = (LoginActivity) follow(launch(MainActivity.class, null));
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Clicking submits the form; callers then read the outcome through toast() and token().
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNoToken() throws Exception {
        LoginActivity login = signInScreen("000000");
        assertEquals("手机号或密码错误", toast());
        assertEquals("", token());
        // Identity here asserts that no other screen was opened after the rejected sign-in.
        assertTrue(follow(login) == login);
    }

    @Test
    public void rightPasswordStoresTheTokenAndOpensTheTabs() throws Exception {
        LoginActivity login = signInScreen("123456");
        // The success message is read but not checked; only the token and the next screen are.
        toast();
        assertTrue(token().length() > 0);
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        // The six tab labels must appear in this order, one per line, as screen() lists visible
        // texts.
        assertTrue(screen(main).contains("首页\n题库\n问答\n提问\n我的提问\n我的"));
    }

    @Test
    public void privacyLinkShowsThePolicyAndBackClosesIt() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.privacy).performClick();
        WebViewActivity web = (WebViewActivity) follow(login);
        assertTrue(screen(web).startsWith("返回\n示例学堂隐私政策\n"));
        assertTrue(screen(web).contains("1、收集信息"));
        web.findViewById(R.id.im_back).performClick();
        // The back button must call finish() on the web view activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void getFromAssetsReadsAFileOrGivesNothing() {
        WebViewActivity web = launch(WebViewActivity.class, null);
        assertEquals("示例学堂\n", web.getFromAssets("about.txt"));
        // A missing asset yields an empty string rather than an exception.
        assertEquals("", web.getFromAssets("missing.txt"));
    }
}
