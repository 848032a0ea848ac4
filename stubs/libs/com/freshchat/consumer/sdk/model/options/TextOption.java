// Stands in for the Freshchat SDK's TextOption (com.freshchat.consumer.sdk.model.options): an option shown
// as text.
package com.freshchat.consumer.sdk.model.options;

public class TextOption extends ChatOption {
  private final String text;

  public TextOption(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
