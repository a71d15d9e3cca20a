package io.dcloud.shenglong.bean;

import java.util.List;

/**
 * Unpaid orders; a row has the same fields as a paid one.
 */
public class NoPayOrderBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends PayOrderBean.DateBean.ListBean {
        }
    }
}
