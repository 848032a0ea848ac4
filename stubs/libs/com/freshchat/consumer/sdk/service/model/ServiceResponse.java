// Stands in for the Freshchat SDK's ServiceResponse (com.freshchat.consumer.sdk.service.model): what a
// service task answers.
package com.freshchat.consumer.sdk.service.model;

public interface ServiceResponse {
  boolean isSuccess();
}
