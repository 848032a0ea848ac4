/*
 * Abstract controller that adds the edit panel listener contract to PatternCreateController. The
 * PatternMediaPlayController singleton extends it.
 */
package com.allania.patterns.controller;

import com.allania.patterns.widget.PatternEditPanel;

import java.util.HashMap;

public abstract  class PatternEditController extends PatternCreateController implements PatternEditPanel.IPatternEditListener {

    public PatternEditController() {
        new HashMap<>();
    }

}
