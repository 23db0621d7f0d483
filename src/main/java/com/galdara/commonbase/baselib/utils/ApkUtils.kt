/*
 * Computes a file's SHA-1 digest as lowercase hex, and reports whether an su binary exists at
 * either of two fixed system paths.
 */
package com.galdara.commonbase.baselib.utils

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

object ApkUtils {

    fun getFileSha1(apkPath:String):String {
        var file = File(apkPath)
        var fis: FileInputStream? = null
        var sha1:String = ""
        try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
            var content: ByteArray = ByteArray(1024);
            var len = 0
            fis = FileInputStream(file);
            // The lambda stores each read's byte count in len and also returns it, so the loop
            // stops at end of stream (-1) or on a zero-byte read.
            while ({len = fis.read(content); len}() > 0) {
                digest.update(content, 0, len);
            }

            var digestInt = BigInteger(1, digest.digest());
            // BigInteger drops leading zero bytes, so without padding a digest whose first byte is
            // 0x0a would print as 39 digits; padStart restores all 40.
            sha1 = digestInt.toString(16).padStart(40, '0')
        } catch (e:Exception) {
            e.printStackTrace()
        }

        if (fis != null) {
            try {
                fis!!.close()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        // Returns an empty string if opening, reading or hashing threw.
        return sha1
    }

    fun isDeviceRooted(): Boolean {
        return try {
            val suPaths = listOf("/system/bin/su", "/system/xbin/su")
            // Gives true when either path exists; any exception during the check yields false.
            return suPaths.any { File(it).exists() }
        } catch (e: Exception) { false }
    }
}
