/*
 * Sets up shared services when the module starts: init brings up the system manager, registers
 * this instance, and then opens a log session, in that order. The two @Subscribe methods receive
 * login and logout events on the main thread.
 */
package com.cylalia.buzzee.common;

import com.cylalia.base.module.IModuleInit;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.common.manager.LogManager;
import com.cylalia.buzzee.common.manager.SystemManager;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonModule implements IModuleInit {

    @Override
    public final void init() {
        SystemManager.getInstance().init();
        WearUtil.register(this); // 注册自己
        LogManager.getInstance().startSession();

    }

    /**
     * greenrobot EventBus delivers events only to registered subscribers, and ThreadMode.MAIN runs
     * the handler on the Android main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogint(LoginEvent.OnLoginEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LoginEvent.LogoutEvent event) {
    }

    @Override
    public final void lazyInit() {

    }

    @Override
    public final void afterInit() {

    }
}
