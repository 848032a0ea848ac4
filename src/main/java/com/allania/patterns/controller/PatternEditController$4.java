/*
 * Function over Long tick values: apply casts its input to Long, then throws NullPointerException
 * on every call.
 */
package com.allania.patterns.controller;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

class PatternEditController$4 implements Function {

    @Override
    public final Object apply(@NotNull Object value) throws Exception {
        Long tick = (Long) value;
        throw null;
    }
}
