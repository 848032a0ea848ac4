/*
 * Package-private class with only a public no-argument constructor and no state.
 */
package com.cylalia.buzzee.common.utils;

class PhyUtil {
    public PhyUtil() {
    }
}
