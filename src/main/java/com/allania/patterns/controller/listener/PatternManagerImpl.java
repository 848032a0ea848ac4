/*
 * An IPatternManager whose single instance is kept in a public static field that stays null until
 * assigned.
 */
package com.allania.patterns.controller.listener;

/**
 * The one pattern manager, created on first use by PatternController.
 */
public class PatternManagerImpl implements IPatternManager {
    public static PatternManagerImpl instance;
}
