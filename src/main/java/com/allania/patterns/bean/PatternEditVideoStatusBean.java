/*
 * Adds only a toString that returns the same constant string for every instance.
 */
package com.allania.patterns.bean;

public class PatternEditVideoStatusBean extends PatternEditBaseBean {

    @Override
    public final String toString() {
        return "PatternEditVideoStatusBean{result=false, webPageId='null', videoStatus=0, currentTime=0, duration=0, playbackRate=0}";
    }
}
