/*
 * Server answer listing questions, each with an id, title, options, correct answer, the user's
 * answer and an analysis. ExamWrongBean reuses the same shape for a record's wrong questions.
 */
package io.dcloud.shenglong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of a chapter or paper; mine is the user's recorded answer, null when none.
 */
public class ChaperBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable because QuestionItemFragment reads a row back from its arguments with
         * getSerializable("question").
         */
        public static class ListBean implements Serializable {
            /**
             * QuestionItemFragment sends this id, together with the chosen letter, when the user
             * answers.
             */
            private int id;
            private String title;
            private List<String> options;
            private String answer;
            private String mine;
            private String analysis;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getOptions() {
                return options;
            }

            public String getAnswer() {
                return answer;
            }

            public String getMine() {
                return mine;
            }

            public String getAnalysis() {
                return analysis;
            }
        }
    }
}
