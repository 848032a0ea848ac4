/*
 * Declares an empty listener interface in this package, with no methods.
 */
package com.allania.btservice.work;

public interface SendSpecialCommandListen {
}
