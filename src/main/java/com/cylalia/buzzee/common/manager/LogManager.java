/*
 * Singleton over BaseLogManager, created lazily the first time getInstance touches
 * LogManagerLoader.
 */
package com.cylalia.buzzee.common.manager;

import com.cylalia.buzzee.common.manager.base.BaseLogManager;

/**
 * 功能：日志管理类
 */
public class LogManager extends BaseLogManager {
    public static final int defaultLogType = 0;

    public static LogManager getInstance() {
        return LogManager.LogManagerLoader.INSTANCE;

    }

    public static class LogManagerLoader {
        public static final LogManager INSTANCE = new LogManager();
    }

    public interface L0004TypeLoginOut {

    }

}
