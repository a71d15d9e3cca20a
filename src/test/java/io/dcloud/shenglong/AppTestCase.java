package io.dcloud.shenglong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import io.dcloud.shenglong.base.LoginBean;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import learning.AppStart;
import learning.LearningServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test gets a learning server with fresh seed data; seed user 13800000001 / 123456 has bought
 * classes 1 and 2 and has 18 unpaid orders.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13800000001";
    private LearningServer server;

    @Before
    public void startServer() throws IOException {
        server = LearningServer.start();
    }

    /** Also runs what is left on the main looper, such as ButterKnife's re-enabling of clicks. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Signs in at the server, as the sign-in screen does, and returns the answer. */
    protected static LoginBean login(String phone, String password) throws IOException {
        URL url = new URL(System.getProperty("learning.server") + "/login/login?phone=" + phone + "&password=" + password);
        return new Gson().fromJson(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8), LoginBean.class);
    }

    /** Stores the token of a fresh sign-in, as LoginActivity does. */
    protected static void signIn(String phone, String password) throws IOException {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP("token", login(phone, password).getDate().getToken());
    }

    /** The server's answer to path, sent with the stored token. */
    protected static String get(String path) throws IOException {
        URLConnection connection = new URL(System.getProperty("learning.server") + path).openConnection();
        connection.setRequestProperty("Authorization", token());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static String token() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("token");
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Activity follow(Activity activity) throws Exception {
        return AppStart.follow(activity);
    }

    protected static String screen(Activity activity) {
        return AppStart.screen(activity);
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until activity's screen shows text, and returns the screen. */
    protected static String waitFor(Activity activity, String text) throws InterruptedException {
        waitUntil(() -> screen(activity).contains(text));
        assertTrue(screen(activity), screen(activity).contains(text));
        return screen(activity);
    }

    /** Waits until a toast shows, and returns its text. */
    protected static String toast() throws InterruptedException {
        ShadowToast.reset();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
