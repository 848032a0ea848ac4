/*
 * Contract for a task that can be executed and reports a delay value.
 */
package com.allania.patterns.bean.handlerbean;

public interface IHandlerPattern {
    void execute();
    long getDelay();
}
