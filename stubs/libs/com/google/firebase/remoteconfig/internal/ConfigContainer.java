// Stands in for Firebase Remote Config's ConfigContainer (com.google.firebase.remoteconfig.internal),
// which is not served: a set of fetched config values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Map;

public class ConfigContainer {
  private final Map<String, String> configs;
  private final long fetchTimeMillis;

  public ConfigContainer(Map<String, String> configs, long fetchTimeMillis) {
    this.configs = Collections.unmodifiableMap(configs);
    this.fetchTimeMillis = fetchTimeMillis;
  }

  public Map<String, String> getConfigs() {
    return configs;
  }

  public long getFetchTimeMillis() {
    return fetchTimeMillis;
  }
}
