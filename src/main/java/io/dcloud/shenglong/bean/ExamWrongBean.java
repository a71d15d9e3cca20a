package io.dcloud.shenglong.bean;

/**
 * The wrong questions of a record, in the same form as a chapter's questions.
 */
public class ExamWrongBean extends ChaperBean {
}
