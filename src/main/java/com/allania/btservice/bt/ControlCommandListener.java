/*
 * Declares an empty class with no fields or methods.
 */
package com.allania.btservice.bt;

public class ControlCommandListener {
}
