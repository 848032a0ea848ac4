// Stands in for the Freshchat SDK's BaseServiceTask (com.freshchat.consumer.sdk.service.base): a unit of
// background work run with the app's context.
package com.freshchat.consumer.sdk.service.base;

import android.content.Context;

public abstract class BaseServiceTask<REQUEST, RESPONSE> {
  private Context context;

  public void setContext(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public abstract RESPONSE run(REQUEST request);
}
