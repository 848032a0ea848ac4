/*
 * Declares an empty public class with only the default constructor.
 */
package com.allania.patterns.controller.listener;

public class ToyTranslationListener {
}
