/*
 * Server answer listing questions by their content text; AllQuestionBean reuses the same shape.
 */
package io.dcloud.shenglong.bean;

import java.util.List;

public class QuestionBean extends RegistBean {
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
             * The only field in a row: the question's text.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
