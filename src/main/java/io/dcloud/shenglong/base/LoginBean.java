/*
 * Login answer: besides the code and msg inherited from RegistBean, its date carries a token
 * string.
 */
package io.dcloud.shenglong.base;

import io.dcloud.shenglong.bean.RegistBean;

public class LoginBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
