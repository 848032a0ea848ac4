/*
 * Declares a comparable device whose compareTo casts its argument to RssiDevice and then ranks
 * every pair as equal.
 */
package com.allania.btservice.device;

import androidx.annotation.NonNull;

public class RssiDevice implements Comparable {
    @Override // java.lang.Comparable
    public final int compareTo(@NonNull Object obj) {
        ((RssiDevice) obj).getClass();
        return 0;
    }
}
