/*
 * Declares a public class with only the implicit default constructor and no members.
 */
package com.cylalia.buzzee.common.utils;

public class RvHelper {
}
