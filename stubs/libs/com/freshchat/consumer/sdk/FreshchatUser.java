// Stands in for the Freshchat SDK's FreshchatUser (com.freshchat.consumer.sdk): the chat user.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
  private String firstName;
  private String email;
  private String externalId;
  private String restoreId;

  public String getFirstName() { return firstName; }

  public void setFirstName(String firstName) { this.firstName = firstName; }

  public String getEmail() { return email; }

  public void setEmail(String email) { this.email = email; }

  public String getExternalId() { return externalId; }

  public String getRestoreId() { return restoreId; }

  void identify(String externalId, String restoreId) {
    this.externalId = externalId;
    this.restoreId = restoreId;
  }
}
