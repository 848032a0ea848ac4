/*
 * Callbacks for the stages of loading and playing a pattern. An implementer must define all six,
 * since none has a default.
 */
package com.allania.patterns.controller.listener;

/**
 * Told by PatternController as a pattern loads and plays; each callback takes no arguments.
 */
public interface IPatternPlayListener {
    void onPatternLoading();

    void onPatternLoaded();

    void onProgressUpdate();

    void onStepStart();

    void onLegacyStep();

    void onCommandStep();
}
