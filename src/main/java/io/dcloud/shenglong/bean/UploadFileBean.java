package io.dcloud.shenglong.bean;

/**
 * date is the uploaded file's url.
 */
public class UploadFileBean extends RegistBean {
    private String date;

    public String getDate() {
        return date;
    }
}
