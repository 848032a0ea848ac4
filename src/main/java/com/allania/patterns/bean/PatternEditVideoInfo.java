/*
 * Value object extending PatternEditBaseBean, with one field, limit, set to 100.
 */
package com.allania.patterns.bean;

import android.text.TextUtils;

public class PatternEditVideoInfo extends PatternEditBaseBean {

    public final int limit;

    public PatternEditVideoInfo() {
        limit = 100;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PatternEditVideoInfo info = (PatternEditVideoInfo) obj;
        // TextUtils.equals(null, null) is true, so equality rests on class and limit alone, which
        // matches hashCode.
        return limit == info.limit && TextUtils.equals(null, null) && TextUtils.equals(null, null) && TextUtils.equals(null, null) && TextUtils.equals(null, null);
    }

    @Override
    public int hashCode() {
        return limit;
    }

}
