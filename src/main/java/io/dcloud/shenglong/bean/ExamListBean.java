/*
 * Server answer listing rows, each with an id, a name and two int counts, total and right.
 */
package io.dcloud.shenglong.bean;

import java.util.List;

public class ExamListBean extends RegistBean {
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
            private int id;
            private String name;
            /**
             * Nothing in this class ties right to total; any check that right does not exceed
             * total, or that total is nonzero before dividing, has to be done by the reader.
             */
            private int total;
            private int right;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotal() {
                return total;
            }

            public int getRight() {
                return right;
            }
        }
    }
}
