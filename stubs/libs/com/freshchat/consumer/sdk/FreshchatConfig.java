// Stands in for the Freshchat SDK's FreshchatConfig (com.freshchat.consumer.sdk): the account and the
// chat features the app turns on.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
  private final String appId;
  private final String appKey;
  private String domain;
  private boolean cameraCaptureEnabled;
  private boolean gallerySelectionEnabled;
  private boolean responseExpectationEnabled;

  public FreshchatConfig(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public String getAppId() { return appId; }

  public String getAppKey() { return appKey; }

  public String getDomain() { return domain; }

  public FreshchatConfig setDomain(String domain) {
    this.domain = domain;
    return this;
  }

  public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
    this.cameraCaptureEnabled = enabled;
    return this;
  }

  public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
    this.gallerySelectionEnabled = enabled;
    return this;
  }

  public FreshchatConfig setResponseExpectationEnabled(boolean enabled) {
    this.responseExpectationEnabled = enabled;
    return this;
  }
}
