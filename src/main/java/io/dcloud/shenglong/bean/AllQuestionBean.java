package io.dcloud.shenglong.bean;

/**
 * Everyone's questions, in the same form as the user's own.
 */
public class AllQuestionBean extends QuestionBean {
}
