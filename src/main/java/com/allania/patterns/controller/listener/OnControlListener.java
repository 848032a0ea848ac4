/*
 * Declares three no-argument void callbacks, named for start, stop and pause.
 */
package com.allania.patterns.controller.listener;

public interface OnControlListener {
    void onControlStart();

    void onControlStop();

    void onControlPause();
}
