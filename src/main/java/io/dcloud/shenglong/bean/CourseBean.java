/*
 * Server answer listing courses by id and name; TypeBean reuses the shape for a course's chapters
 * and papers.
 */
package io.dcloud.shenglong.bean;

import java.util.List;

public class CourseBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * BankQuestionFragment stores this id as a tab's tag and passes it to the chapter and
             * past-paper fragments.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
