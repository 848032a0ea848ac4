/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.cylalia.buzzee.common.utils;

public interface MyActions {
}
