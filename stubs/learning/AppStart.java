/*
 * The app's host here: Robolectric stands in for the device. It starts the learning server, runs
 * the launcher activity and prints what its screen shows. Given -Dphone and -Dpassword it signs in
 * on the sign-in screen and prints the screen that follows. The tests share its helpers.
 */
package learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        LearningServer server = LearningServer.start();
        Activity activity = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        String phone = System.getProperty("phone");
        if (phone != null) {
            ((EditText) activity.findViewById(R.id.phone)).setText(phone);
            ((EditText) activity.findViewById(R.id.password)).setText(System.getProperty("password"));
            activity.findViewById(R.id.login).performClick();
            settle();
            activity = follow(activity);
        }
        settle();
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + screen(activity));
        server.stop();
    }

    /** The activity that activity started last, created and resumed; else activity itself. */
    public static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return activity;
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Lets the server's answers reach the screen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown on activity's screen, a line each, after a layout pass on a tall screen. */
    public static String screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
