/*
 * Drives the course list after sign-in. Before each test the view with id 2 is clicked, the test
 * waits for the two course names, and then the first course is clicked. The tests check that
 * course's chapters and papers, that a chapter row opens the exercise screen with its id, and the
 * collect toasts.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.activity.bank.DoExerciseActivity;

import org.junit.Before;
import org.junit.Test;

public class BankTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openFirstCourse() throws Exception {
        signIn(PHONE, "123456");
        main = launch(MainActivity.class, null);
        // A view with id 2 opens the course list that waitFor then reads.
        main.findViewById(2).performClick();
        waitFor(main, "数学\n英语");
        ((RadioGroup) main.findViewById(R.id.courses)).getChildAt(0).performClick();
    }

    @Test
    public void courseShowsItsChaptersAndPapers() throws Exception {
        waitFor(main, "第一章 函数与极限\n收藏\n第二章 导数\n收藏\n");
        assertFalse(waitFor(main, "历年真题\n2019年数学真题").contains("词汇"));
        RecyclerView chapters = main.findViewById(R.id.recycler);
        chapters.getChildAt(1).performClick();
        Intent exercise = shadowOf(main).getNextStartedActivity();
        assertEquals(DoExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        // The second chapter row carries chapter id 12.
        assertEquals(12, exercise.getIntExtra("id", 0));
    }

    @Test
    public void collectingAgainSaysItIsCollected() throws Exception {
        waitFor(main, "2019年数学真题");
        RecyclerView chapters = main.findViewById(R.id.recycler);
        chapters.getChildAt(0).findViewById(R.id.collect).performClick();
        assertEquals("收藏成功", toast());
        chapters.getChildAt(0).findViewById(R.id.collect).performClick();
        // A second collect of the same chapter gets the server's already-collected message instead
        // of success.
        assertEquals("已经收藏过了", toast());
        ListView papers = main.findViewById(R.id.list);
        // A long click on the first paper collects it.
        papers.getOnItemLongClickListener().onItemLongClick(papers, papers.getChildAt(0), 0, 0);
        assertEquals("收藏成功", toast());
    }
}
