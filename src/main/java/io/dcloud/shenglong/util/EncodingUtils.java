package io.dcloud.shenglong.util;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {

    /**
     * Decodes data with the named charset; an unknown name falls back to the default charset.
     */
    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
