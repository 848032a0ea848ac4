/*
 * Callback interface that declares no methods for implementers to supply.
 */
package com.allania.patterns.callback;

public interface WebStatusChangeCallBack {
}
