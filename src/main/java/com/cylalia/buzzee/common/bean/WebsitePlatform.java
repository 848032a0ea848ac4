/*
 * Serializable wrapper that holds a list of platform records in its public data field.
 */
package com.cylalia.buzzee.common.bean;

import com.cylalia.buzzee.common.entity.PlatformInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：平台
 */
public class WebsitePlatform implements Serializable {
    public List<PlatformInfo> data;
}
