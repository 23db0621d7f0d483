package com.galdara.commonbase.baselib.utils;

/**
 * 接口加解密. The code holds no AES key, IV or mode, so none is configured: both methods refuse.
 * FlagHolder.encryptEnabled stays off, and nothing calls them while it is.
 */
public class AesUtils {

    private static final String NO_KEY = "AES: no key is configured; keep FlagHolder.encryptEnabled off";

    public static String encryptDefaultBase64(String plainText) {
        throw new IllegalStateException(NO_KEY);
    }

    public static String decryptDefaultText(String cipherText) {
        throw new IllegalStateException(NO_KEY);
    }
}
