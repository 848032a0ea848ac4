// Stands in for the Freshchat SDK's MethodNotAllowedException (com.freshchat.consumer.sdk.exception): a
// call the SDK refuses in its present state.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
  public MethodNotAllowedException(String message) {
    super(message);
  }
}
