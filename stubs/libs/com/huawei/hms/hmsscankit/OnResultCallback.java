// Stands in for HMS Scan Kit's OnResultCallback (com.huawei.hms:scan), which is not served: what
// a RemoteView hands its scan results to. Written from the app's lambda.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
