/*
 * Wraps one Message so the send task can take it through the MessageHolder interface; the message
 * is set once, at construction.
 */
package com.freshchat.consumer.sdk.service.message;

import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.service.model.MessageHolder;

public class MessageRequest implements MessageHolder {
    private Message message;

    public MessageRequest(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
