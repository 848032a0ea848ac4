/*
 * Declares the empty base class that the video info and status beans extend.
 */
package com.allania.patterns.bean;

public class PatternEditBaseBean {
}
