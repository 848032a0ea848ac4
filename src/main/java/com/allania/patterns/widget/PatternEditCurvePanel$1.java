/*
 * Package-private Runnable whose run method always ends by throwing a NullPointerException.
 */
package com.allania.patterns.widget;

class PatternEditCurvePanel$1 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
