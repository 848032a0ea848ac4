/*
 * Subclasses CacheBaseBean without adding fields or methods, inheriting all it offers.
 */
package com.allania.patterns.bean;

import com.cylalia.buzzee.wear_data.toy.bean.CacheBaseBean;

public class CacheStreamerBean extends CacheBaseBean {
}
