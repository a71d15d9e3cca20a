package io.dcloud.shenglong.bean;

/**
 * A server answer: code 200 is success, any other code comes with a msg to show. The other beans
 * add their "date".
 */
public class RegistBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
