/*
 * Detects changes to the enrolled fingerprints through a keystore key. getFingerprintInfo creates
 * an AES key that requires user authentication and returns its creation time as a marker.
 * hasFingerprintChanged later tries to initialise a cipher with that key, and a missing key or a
 * failed init counts as a change. getFingerprintInfo must run first.
 */
package com.galdara.commonbase.baselib.fingerprint.crypto;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 指纹库变更检测：Android 密钥库中的 AES 密钥在系统指纹录入变化后失效
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintCrypto {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "fingerprint_identity_key";

    /**
     * 按当前指纹库重新生成密钥
     *
     * @return 密钥的生成时间，调用方存为 local_fingerprint_info；密钥库不可用时为 null
     */
    public static String getFingerprintInfo(Context context) {
        try {
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true);
            // The call exists only from API 24; on API 23 this setting stays at the platform
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            keyGenerator.init(builder.build());
            // Generating under the same alias replaces any earlier key, so each call restarts
            // detection from the current enrollment.
            keyGenerator.generateKey();
            Date created = loadKeyStore().getCreationDate(KEY_NAME);
            // Returns epoch milliseconds as text, or null when the keystore has no date for the
            // alias.
            return created == null ? null : String.valueOf(created.getTime());
        } catch (Exception e) {
            // Any failure during generation or lookup yields null instead of propagating.
            return null;
        }
    }

    /**
     * 自上次 getFingerprintInfo 以来指纹库是否变更：密钥不存在或已失效都算变更
     */
    public static boolean hasFingerprintChanged(Context context) {
        try {
            // No password is passed, because Android keystore entries are not password protected.
            SecretKey key = (SecretKey) loadKeyStore().getKey(KEY_NAME, null);
            if (key == null) {
                return true;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // 指纹录入变更后抛出 KeyPermanentlyInvalidatedException
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The init succeeded, so the key is still valid; no data is ever encrypted.
            return false;
        } catch (Exception e) {
            // Every failure maps to true, so a keystore error also reads as a change.
            return true;
        }
    }

    private static KeyStore loadKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // load(null) opens the Android keystore; it takes no stream or password.
        keyStore.load(null);
        return keyStore;
    }
}
