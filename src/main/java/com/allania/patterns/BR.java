/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.allania.patterns;

public class BR {
}
