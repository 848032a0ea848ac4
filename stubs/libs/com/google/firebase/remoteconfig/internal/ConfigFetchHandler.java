// Stands in for Firebase Remote Config's ConfigFetchHandler (com.google.firebase.remoteconfig.internal):
// b() is the step that, once the fetched container is stored, answers with the fetch response.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {

  /** The outcome of one fetch: the fetched container, if any. */
  public static class FetchResponse {
    private final ConfigContainer fetchedConfigs;

    public FetchResponse(ConfigContainer fetchedConfigs) {
      this.fetchedConfigs = fetchedConfigs;
    }

    public ConfigContainer getFetchedConfigs() {
      return fetchedConfigs;
    }
  }

  /** After [stored] was written, the fetch completes with [response]. */
  public static Task<FetchResponse> b(FetchResponse response, ConfigContainer stored) {
    return Tasks.forResult(response);
  }
}
