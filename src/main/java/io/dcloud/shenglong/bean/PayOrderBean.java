/*
 * Server answer listing paid orders, each with a name and a price.
 */
package io.dcloud.shenglong.bean;

import java.util.List;

public class PayOrderBean extends RegistBean {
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
         * NoPayOrderBean's rows extend this class, so a field added here also appears in unpaid
         * orders.
         */
        public static class ListBean {
            private String name;
            /**
             * The price is kept as the text the server sends; no arithmetic is done on it.
             */
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
