/*
 * Implements IHandlerPattern with an empty execute and a zero delay; constructing one calls
 * WearUtil.init first.
 */
package com.allania.patterns.bean;

import com.allania.patterns.bean.handlerbean.IHandlerPattern;
import com.cylalia.base.utils.WearUtil;

public class Playlist implements IHandlerPattern {

    public Playlist() {
        WearUtil.init();
    }

    @Override
    public final void execute() {

    }

    @Override
    public final long getDelay() {
        return 0L;
    }
}
