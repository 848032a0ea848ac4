/*
 * Consumer for string values: null or empty strings are ignored, and any other value makes accept
 * throw NullPointerException.
 */
package com.allania.patterns.controller;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

class PatternCreateController$1 implements Consumer {

    @Override
    public final void accept(Object value) throws Exception {
        if (!TextUtils.isEmpty((String) value)) {
            throw null;
        }
    }
}
