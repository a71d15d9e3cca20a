/*
 * Tests answering, handing in and reviewing a chapter. Each test signs in first. Some tests drive
 * the exercise screen by clicking option views, and others record answers straight at the server
 * through the doChapterWithOneWrongAnswer helper. openRow then opens the resulting record row and
 * returns whatever screen that row starts.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import io.dcloud.shenglong.activity.bank.CheckErrorParsingActivity;
import io.dcloud.shenglong.activity.bank.CheckParsingActivity;
import io.dcloud.shenglong.activity.bank.DoExerciseActivity;
import io.dcloud.shenglong.activity.bank.GoOnExerciseActivity;
import io.dcloud.shenglong.activity.bank.ResultReportActivity;
import io.dcloud.shenglong.activity.bank.WrongQuestionActivity;
import io.dcloud.shenglong.activity.course.ExerciseRecodeActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;

/**
 * Chapter 11 has three questions; the right answers are B, B and A.
 */
public class ExerciseTest extends AppTestCase {

    @Before
    public void signIn() throws Exception {
        signIn(PHONE, "123456");
    }

    /**
     * The chapter id travels as the "id" extra, which the exercise screens read.
     */
    private static Intent chapter(Class<?> screen, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
    }

    /** Answers chapter 11's first question right and its second wrong, and hands it in. */
    private static void doChapterWithOneWrongAnswer() throws Exception {
        get("/topic/t_add?id=101&answer=B");
        get("/topic/t_add?id=102&answer=A");
        get("/topic/exam_add?id=11");
    }

    private static Activity openRow(Activity records) throws Exception {
        // One right answer (B to 101), one wrong (A to 102) and one left blank give 1/3.
        waitFor(records, "第一章 函数与极限  答对 1/3");
        ListView list = records.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Returns the screen the row click started.
        return follow(records);
    }

    @Test
    public void answersAreJudgedAndHandingInOpensTheReport() throws Exception {
        DoExerciseActivity exercise = launch(DoExerciseActivity.class, chapter(DoExerciseActivity.class, 11));
        waitFor(exercise, "极限 lim(x→0) sin x / x 等于");
        // Id 2 is the second option, B, right for the first question.
        exercise.findViewById(2).performClick();
        waitFor(exercise, "回答正确");
        exercise.findViewById(R.id.next).performClick();
        waitFor(exercise, "函数 y = x² 是");
        // Id 1 is A, wrong for the second question, so the screen names B.
        exercise.findViewById(1).performClick();
        waitFor(exercise, "回答错误，正确答案是B");
        exercise.findViewById(R.id.submit).performClick();
        // Handing in finishes the exercise before the report is followed.
        waitUntil(exercise::isFinishing);
        Activity report = follow(exercise);
        assertTrue(report instanceof ResultReportActivity);
        // The third question was never answered, so only one of three counts.
        waitFor(report, "共3题，答对1题");
        report.findViewById(R.id.parsing).performClick();
        Activity parsing = follow(report);
        assertTrue(parsing instanceof CheckParsingActivity);
        String screen = waitFor(parsing, "函数 y = x² 是\n正确答案：B  你的答案：A\n解析：f(-x) = f(x)。");
        // A question left blank shows 未作答 as the user's answer.
        assertTrue(screen.contains("1/x 在 x→∞ 时的极限是\n正确答案：A  你的答案：未作答"));
    }

    @Test
    public void handingInNothingShowsTheServerMessageAndNoReport() throws Exception {
        DoExerciseActivity exercise = launch(DoExerciseActivity.class, chapter(DoExerciseActivity.class, 12));
        waitFor(exercise, "x² 的导数是");
        exercise.findViewById(R.id.submit).performClick();
        assertEquals("还没有作答，不能交卷", toast());
        // follow gives back the same activity when no screen was started.
        assertTrue(follow(exercise) == exercise);
    }

    @Test
    public void recordGoesOnAtTheFirstUnansweredQuestion() throws Exception {
        doChapterWithOneWrongAnswer();
        // The record row opens the go-on screen at the third, unanswered question.
        Activity goOn = openRow(launch(ExerciseRecodeActivity.class, null));
        assertTrue(goOn instanceof GoOnExerciseActivity);
        waitFor(goOn, "1/x 在 x→∞ 时的极限是");
        // A is right for the third question.
        goOn.findViewById(1).performClick();
        waitFor(goOn, "回答正确");
    }

    @Test
    public void wrongQuestionsShowBothAnswers() throws Exception {
        doChapterWithOneWrongAnswer();
        Activity wrong = openRow(launch(WrongQuestionActivity.class, null));
        assertTrue(wrong instanceof CheckErrorParsingActivity);
        String screen = waitFor(wrong, "错题解析\n函数 y = x² 是\n正确答案：B  你的答案：A\n");
        // The first question was answered right, so it is not listed.
        assertFalse(screen.contains("sin x"));
    }
}
