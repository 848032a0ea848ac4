/*
 * Runnable task whose run method throws NullPointerException when called.
 */
package com.allania.patterns.controller;

class PatternEditController$1 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
