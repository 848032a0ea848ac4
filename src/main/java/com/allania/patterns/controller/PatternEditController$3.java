/*
 * Consumer of string values: accept casts its input to String, then throws NullPointerException.
 */
package com.allania.patterns.controller;

import io.reactivex.functions.Consumer;

class PatternEditController$3 implements Consumer {

    @Override
    public final void accept(Object value) throws Exception {
        String text = (String) value;
        throw null;
    }
}
