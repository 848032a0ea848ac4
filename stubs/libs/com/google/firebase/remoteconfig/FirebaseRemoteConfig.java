// Stands in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig),
// which is not served: h() is the step that joins a fetch task and an activation task; it answers
// whether both succeeded.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
  public static Object h(Task fetchTask, Task activateTask) {
    return fetchTask.isSuccessful() && activateTask.isSuccessful();
  }
}
