package io.dcloud.shenglong.activity.bank;

import io.dcloud.shenglong.fragment.bank.GoOnQuestionFragment;
import io.dcloud.shenglong.fragment.bank.QuestionItemFragment;

/**
 * Goes on with an exercise from its record: as DoExerciseActivity, starting at the first question
 * without a recorded answer.
 */
public class GoOnExerciseActivity extends DoExerciseActivity {

    @Override
    protected int first() {
        int i = 0;
        while (i < list.size() - 1 && list.get(i).getMine() != null) {
            i++;
        }
        return i;
    }

    @Override
    protected QuestionItemFragment page() {
        return new GoOnQuestionFragment();
    }
}
