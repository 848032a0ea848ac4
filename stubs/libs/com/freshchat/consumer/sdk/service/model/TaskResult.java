// Stands in for the Freshchat SDK's TaskResult (com.freshchat.consumer.sdk.service.model): a yes/no
// answer of a service task.
package com.freshchat.consumer.sdk.service.model;

public class TaskResult implements ServiceResponse {
  private boolean result;

  public TaskResult(boolean result) {
    this.result = result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  @Override
  public boolean isSuccess() {
    return result;
  }
}
