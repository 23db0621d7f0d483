/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. Both methods derive the key and the IV the same way from one key string, so text
 * from encrypt decrypts only with that same key.
 */
package com.galdara.commonbase.baselib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    // 解密数据
    public static String decrypt(String message, String key) throws Exception {
        byte[] bytesrc =
                Base64.decode(message.getBytes(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The key string's UTF-8 bytes are both the DES key material and the IV. DESKeySpec reads
        // the first 8 bytes and rejects shorter keys, and DES in CBC mode takes an 8-byte IV.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] retByte = cipher.doFinal(bytesrc);
        // Decodes with the platform default charset, matching the message.getBytes() call in
        // encrypt.
        return new String(retByte);
    }

    // 加密数据
    public static String encrypt(String message, String key) throws Exception {

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] retByte = cipher.doFinal(message.getBytes());

        // Base64.DEFAULT appends a line break, and trim removes it from the end.
        return new String(Base64.encode(retByte, Base64.DEFAULT)).trim();
    }

}
