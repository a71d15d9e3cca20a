/*
 * Profile answer: name, phone and head; MyZoneFragment shows the name and phone.
 */
package io.dcloud.shenglong.bean;

public class MyPersonalBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private String name;
        private String phone;
        /**
         * MyZoneFragment sends an uploaded file's url back under this same key, "head".
         */
        private String head;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead() {
            return head;
        }
    }
}
