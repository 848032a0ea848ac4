/*
 * Implements IHandlerPattern; the constructor calls WearUtil.init, execute does nothing, and
 * getDelay always throws NullPointerException through throw null.
 */
package com.allania.patterns.bean;

import com.allania.patterns.bean.handlerbean.IHandlerPattern;
import com.cylalia.base.utils.WearUtil;

public class PlaylistItems implements IHandlerPattern {

    public PlaylistItems() {
        WearUtil.init();
    }

    @Override
    public final void execute() {

    }

    @Override
    public final long getDelay() {
        throw null;
    }
}
