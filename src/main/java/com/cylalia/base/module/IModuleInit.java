package com.cylalia.base.module;

/**
 * @Describe app的初始化
 */
public interface IModuleInit {

    /**
     * 初始化
     */
    void init();

    /**
     * 后初始化
     */
    void afterInit();

    /**
     * 懒加载
     */
    void lazyInit();
}
