/*
 * Declares three no-argument void callbacks, named for start, stop and update.
 */
package com.allania.patterns.controller.listener;

public interface IPatternShowListener {
    void onShowStart( );

    void onShowStop( );

    void onShowUpdate( );
}
