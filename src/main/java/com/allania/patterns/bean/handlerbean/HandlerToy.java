/*
 * Empty interface that declares no methods for implementing types.
 */
package com.allania.patterns.bean.handlerbean;

public interface HandlerToy {
}
