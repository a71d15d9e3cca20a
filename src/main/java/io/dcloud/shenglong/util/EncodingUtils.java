package io.dcloud.shenglong.util;

import java.nio.charset.Charset;

public class EncodingUtils {

    /**
     * Decodes data with the named charset.
     */
    public static String getString(byte[] data, String charset) {
        return new String(data, Charset.forName(charset));
    }
}
