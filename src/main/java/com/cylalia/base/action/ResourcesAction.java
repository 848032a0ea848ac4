package com.cylalia.base.action;

/**
 *    desc   : 资源类访问处理
*/
public interface ResourcesAction {
}
