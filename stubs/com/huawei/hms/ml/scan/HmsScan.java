// Stand-in for HMS ScanKit's HmsScan: one decoded barcode, by its text.
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** Scan type mask accepting every barcode format. */
    public static final int ALL_SCAN_TYPE = 0;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
