/*
 * Tests the 我的 tab of MainActivity. Before each test the user signs in, the activity is built
 * through a controller so its lifecycle can be driven later, and the view with id 6 is clicked
 * until name and phone show. pickImage answers a pending image pick with a small registered
 * stream; QuestionTest uses it as well. The tests change head, name and password and check them at
 * the server. They also check that exit clears the token and that each row starts its screen.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.activity.bank.WrongQuestionActivity;
import io.dcloud.shenglong.activity.course.ExerciseRecodeActivity;
import io.dcloud.shenglong.activity.login.LoginActivity;
import io.dcloud.shenglong.activity.my.MyOrderActivity;
import io.dcloud.shenglong.activity.my.MyQuestionsActivity;
import io.dcloud.shenglong.activity.my.MyTeacherActivity;
import io.dcloud.shenglong.activity.my.UpdateInfoActivity;
import io.dcloud.shenglong.bean.MyPersonalBean;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyZoneTest extends AppTestCase {
    /**
     * Kept so a test can stop and restart the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMyZone() throws Exception {
        signIn(PHONE, "123456");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(6).performClick();
        waitFor(main, "张三\n13800000001");
    }

    /** Answers an image pick that activity started with a picture. */
    static void pickImage(Activity activity) {
        // The resolver answers this uri with the registered stream, which filePart reads.
        Uri uri = Uri.parse("content://media/picked.png");
        // A few bytes are enough; the upload sends them unchanged.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        // Takes the pick the click started, then answers it as the system picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Arrives in the activity's onActivityResult as a positive result carrying the uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void pickedImageBecomesTheHead() throws Exception {
        main.findViewById(R.id.head).performClick();
        pickImage(main);
        assertEquals("修改成功", toast());
        // Reads the profile back from the server to see the head url it stored for the upload.
        assertEquals("https://learning.example/upload/1", new Gson().fromJson(get("/blem/u_list"), MyPersonalBean.class).getDate().getHead());
    }

    @Test
    public void newNameShowsInMyZone() throws Exception {
        main.findViewById(R.id.li_bg).performClick();
        // Stopping here lets restart().resume() at the end run the lifecycle that shows the
        // profile again.
        controller.pause().stop();
        UpdateInfoActivity update = (UpdateInfoActivity) follow(main);
        ((EditText) update.findViewById(R.id.name)).setText("张小三");
        update.findViewById(R.id.save).performClick();
        assertEquals("修改成功", toast());
        // A successful save finishes the edit screen.
        assertTrue(update.isFinishing());
        controller.restart().resume();
        waitFor(main, "张小三\n13800000001");
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatSignsIn() throws Exception {
        main.findViewById(R.id.rl_change_pws).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("888888");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("密码修改成功", toast());
        // The server answers 400 to the old password once it has changed.
        assertEquals(400, login(PHONE, "123456").getCode());
        assertEquals(200, login(PHONE, "888888").getCode());
    }

    @Test
    public void exitClearsTheTokenAndShowsSignIn() throws Exception {
        main.findViewById(R.id.rl_exit_login).performClick();
        // Exit stores "" as the token, the same value a missing key reads as.
        assertEquals("", token());
        assertTrue(follow(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void teachersOfBoughtClassesAreListed() throws Exception {
        main.findViewById(R.id.li_teacher).performClick();
        Activity teachers = follow(main);
        assertTrue(teachers instanceof MyTeacherActivity);
        // Teachers of the bought classes 1 and 2.
        waitFor(teachers, "我的老师\n刘老师\n陈老师\n");
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Paired by index: row i must start screens[i].
        int[] rows = {R.id.li_bg, R.id.li_order, R.id.li_answer, R.id.li_course, R.id.rl_question};
        Class<?>[] screens = {UpdateInfoActivity.class, MyOrderActivity.class, MyQuestionsActivity.class,
                ExerciseRecodeActivity.class, WrongQuestionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Idling runs what is left on the main looper, such as ButterKnife's re-enabling of
            // clicks, so the next row's click is not swallowed.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.rl_coupon).performClick();
        // The coupon row starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
