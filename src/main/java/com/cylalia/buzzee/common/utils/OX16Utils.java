/*
 * Declares an empty public class with no fields or methods.
 */
package com.cylalia.buzzee.common.utils;

public class OX16Utils {
}
