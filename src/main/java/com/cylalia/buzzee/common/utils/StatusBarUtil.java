/*
 * Declares an empty annotation type nested inside an otherwise empty class.
 */
package com.cylalia.buzzee.common.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusBarUtil {

    /**
     * Source retention keeps this annotation out of run-time reflection entirely.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
