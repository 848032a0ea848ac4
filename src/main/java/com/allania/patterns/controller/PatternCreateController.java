/*
 * Abstract BaseController subclass that PatternEditController builds on; it adds no members beyond
 * its constructor.
 */
package com.allania.patterns.controller;

import java.util.HashMap;

public abstract class PatternCreateController extends BaseController {

    public PatternCreateController() {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }

}
