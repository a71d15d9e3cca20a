/*
 * Checks the home screen after sign-in, and the toast shown for a token the server rejects.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsBannersClassesAndTheUpdateNotice() throws Exception {
        signIn(PHONE, "123456");
        MainActivity main = launch(MainActivity.class, null);
        // The two classes listed are the ones the seed user bought, classes 1 and 2.
        String screen = waitFor(main, "我的课程\n高等数学精讲\n大学英语四级");
        waitFor(main, "发现新版本 1.1.0");
        waitFor(main, "推荐课程\n线性代数");
        assertTrue(screen.contains("春季班火热报名中"));
        String recommended = ((TextView) main.findViewById(R.id.recomment)).getText().toString();
        // The recommended list leaves out classes the user already owns.
        assertFalse(recommended.contains("高等数学精讲") || recommended.contains("大学英语四级"));
    }

    @Test
    public void tokenTheServerDoesNotKnowShowsItsMessage() throws Exception {
        // A token the server does not know gets the server's sign-in message as a toast.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP("token", "stale");
        launch(MainActivity.class, null);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
