/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.allania.landenex;

public class BR {
}
