package com.allania.patterns.controller;

import java.util.Arrays;
import java.util.List;

/**
 * Settings shared by all controllers.
 */
public abstract class AbstractController {

    /**
     * Fixed list, so add and remove throw UnsupportedOperationException.
     */
    public final List<Integer> speedLevels = Arrays.asList(1, 2, 3);

    // 1 = in order, 2 = random, 3 = repeat the current pattern
    public final int playMode = 1;

}
