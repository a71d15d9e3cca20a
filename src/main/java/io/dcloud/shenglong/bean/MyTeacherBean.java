package io.dcloud.shenglong.bean;

/**
 * The user's teachers: a list of names, in the same form as RecommentBean.
 */
public class MyTeacherBean extends RecommentBean {
}
