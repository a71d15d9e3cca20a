/*
 * Tests asking a question and the two question lists. Before each test the user signs in and the
 * view with id 4, the ask tab, is clicked. Id 5 shows the user's own questions and id 3 shows all
 * of them. The tests cover a picture upload followed by a question, an empty question, and a seed
 * question by another user.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.activity.my.MyQuestionsActivity;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;

public class QuestionTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openAsk() throws Exception {
        signIn(PHONE, "123456");
        main = launch(MainActivity.class, null);
        main.findViewById(4).performClick();
    }

    @Test
    public void askedQuestionShowsInMineAndInAll() throws Exception {
        main.findViewById(R.id.pick).performClick();
        // The upload comes first, so the submit carries its url.
        MyZoneTest.pickImage(main);
        assertEquals("上传成功", toast());
        EditText content = main.findViewById(R.id.ask_content);
        content.setText("极限怎么求？");
        main.findViewById(R.id.submit).performClick();
        assertEquals("提交成功", toast());
        // The text box is cleared after a stored question.
        assertEquals("", content.getText().toString());
        main.findViewById(5).performClick();
        waitFor(main, "我的提问\n极限怎么求？");
        main.findViewById(3).performClick();
        waitFor(main, "极限怎么求？");
        waitFor(launch(MyQuestionsActivity.class, null), "我的提问\n极限怎么求？");
    }

    @Test
    public void emptyQuestionShowsTheServerMessageAndStoresNothing() throws Exception {
        main.findViewById(R.id.submit).performClick();
        assertEquals("问题内容不能为空", toast());
        // No stored question from this user shows in the full list after the rejected one.
        assertFalse(get("/blem/b_mlistall?count=15&page=0").contains(PHONE));
    }

    @Test
    public void anotherUsersQuestionShowsInAllOnly() throws Exception {
        main.findViewById(3).performClick();
        waitFor(main, "问答\n导数和微分有什么区别？");
        get("/blem/b_add?content=" + URLEncoder.encode("我的问题", "UTF-8"));
        main.findViewById(5).performClick();
        // The signed-in user's new question shows in 我的提问, while the other user's question, seen
        // earlier in all, does not.
        assertFalse(waitFor(main, "我的提问\n我的问题").contains("导数和微分"));
    }
}
