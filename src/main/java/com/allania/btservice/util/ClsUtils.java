/*
 * Declares an empty public class with no fields or methods.
 */
package com.allania.btservice.util;

public class ClsUtils {}
