/*
 * Server answer whose date carries a version string; MainFragment compares it with the installed
 * versionName.
 */
package io.dcloud.shenglong.bean;

public class UpdateBean extends RegistBean {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
