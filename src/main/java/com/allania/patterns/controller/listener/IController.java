/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.allania.patterns.controller.listener;

public interface IController {

}
