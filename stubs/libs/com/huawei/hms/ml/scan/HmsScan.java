// Stands in for HMS Scan Kit's HmsScan (com.huawei.hms:scan), which is not served: one decoded
// code. Written from the app's calls (originalValue).
package com.huawei.hms.ml.scan;

public class HmsScan {

    /** The text the code holds. */
    public final String originalValue;
    /** The code's format (the Scan Kit format constant the scanner was given). */
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }
}
