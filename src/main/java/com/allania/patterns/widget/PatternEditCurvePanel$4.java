/*
 * Runnable that reads PatternEditCurvePanel.DEFAULT_INDEX (0) into a local, then throws a
 * NullPointerException.
 */
package com.allania.patterns.widget;

class PatternEditCurvePanel$4 implements Runnable {

    @Override
    public final void run() {
        int defaultIndex = PatternEditCurvePanel.DEFAULT_INDEX;
        throw null;
    }
}
