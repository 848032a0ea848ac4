/*
 * Runnable with a run method that throws a NullPointerException on every call.
 */
package com.allania.patterns.widget;

class PatternEditCurvePanel$3 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
