// Stands in for the Freshchat SDK's ChatOption (com.freshchat.consumer.sdk.model.options): one option the
// user can pick in the chat.
package com.freshchat.consumer.sdk.model.options;

public class ChatOption {
}
