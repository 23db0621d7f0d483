// Stand-in for HMS ScanKit's ScanUtil (barcode decoding), which no registry serves. It reads no
// pixels: a picture decodes to the text a test handed over with setDecodedForTest (a test hook the
// real SDK does not have), and to no barcode otherwise.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    private static String decodedForTest;

    /** Test hook: the barcode text the next pictures decode to; null = no barcode found. */
    public static synchronized void setDecodedForTest(String value) {
        decodedForTest = value;
    }

    public static synchronized HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null || decodedForTest == null) {
            return new HmsScan[0];
        }
        return new HmsScan[]{new HmsScan(decodedForTest)};
    }
}
