package com.amazon.payments.hosted.mobile;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class to compress the payload.
 */
class PayloadCompressor{

    /**
     * This is to compress the data.
     * @param inputStr The input string.
     * @return The compressed string, in Base64 encoding.
     * @throws IOException
     */
    static String compress(String inputStr) throws IOException {
        try {
            Check.notNull(inputStr, "input");
            Check.notNull(inputStr, "input");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(inputStr.length());
            GZIPOutputStream gzipOut = new GZIPOutputStream(byteArrayOutputStream);
            gzipOut.write(inputStr.getBytes("UTF-8"));
            gzipOut.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
