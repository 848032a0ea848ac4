/*
 * Sends one wrapped message and reports the outcome as a boolean result. It returns false without
 * sending when the SDK is not ready or no network is available; otherwise a MessageSender built on
 * the task's context sends the message and its status becomes the result.
 */
package com.freshchat.consumer.sdk.service.send;

import com.freshchat.consumer.sdk.api.MessageSender;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.service.base.BaseServiceTask;
import com.freshchat.consumer.sdk.service.message.MessageRequest;
import com.freshchat.consumer.sdk.service.model.ServiceResponse;
import com.freshchat.consumer.sdk.service.model.TaskResult;
import com.freshchat.consumer.sdk.util.CommonUtils;
import com.freshchat.consumer.sdk.util.SdkUtils;

public class MessageSendTask extends BaseServiceTask<MessageRequest, ServiceResponse> {
    @Override
    public ServiceResponse run(MessageRequest messageRequest) {
        TaskResult result = new TaskResult(false);
        if (!isReady(messageRequest)) {
            result.setResult(false);
            return result;
        }
        if (!CommonUtils.isNetworkAvailable(getContext())) {
            result.setResult(false);
            return result;
        }

        Message message = messageRequest.getMessage();
        MessageSender messageSender = new MessageSender(getContext());
        boolean sendStatus = messageSender.send(message);
        result.setResult(sendStatus);
        return result;
    }

    /**
     * Readiness depends only on SDK state for the task's context; the request argument is not
     * read.
     */
    public boolean isReady(MessageRequest messageTaskRequest) {
        return SdkUtils.isSdkReady(getContext());
    }
}
