/*
 * Runnable that calls PatternMediaPlayController.getInstance, discards the result, then throws a
 * NullPointerException.
 */
package com.allania.patterns.widget;

import com.allania.patterns.controller.PatternMediaPlayController;

class PatternEditCurvePanel$2 implements Runnable {

    @Override
    public final void run() {
        PatternMediaPlayController.getInstance();
        throw null;
    }
}
