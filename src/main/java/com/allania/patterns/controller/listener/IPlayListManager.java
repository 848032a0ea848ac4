/*
 * Empty interface that adds nothing beyond what IAllManager declares.
 */
package com.allania.patterns.controller.listener;

public interface IPlayListManager extends IAllManager {


}
