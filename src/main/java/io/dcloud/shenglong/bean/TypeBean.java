package io.dcloud.shenglong.bean;

/**
 * The chapters or papers of a course, in the same form as the courses.
 */
public class TypeBean extends CourseBean {
}
