/*
 * Works out which kind of reply input the conversation needs by looking only at the last message
 * of a list. A callback collection anywhere among the last message's fragments takes precedence;
 * otherwise the type comes from the first of its reply fragments. The public finders return that
 * fragment cast to its concrete type, and return null or NONE when the list is empty or nothing
 * matches.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.CarouselFragment;
import com.freshchat.consumer.sdk.beans.fragment.CollectionFragment;
import com.freshchat.consumer.sdk.beans.fragment.FragmentType;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyDropDownFragment;
import com.freshchat.consumer.sdk.enums.ReplyType;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class ReplyFragmentResolver extends BaseChatController {
    public ReplyFragmentResolver(Context context) {
        super(context);
    }

    /**
     * Null when the list is empty or when the last message has no reply fragments.
     */
    @Nullable
    private MessageFragment findLastReplyFragment(@NonNull List<Message> messages) {
        return firstReplyFragment(findLastMessage(messages));
    }

    // Last message of the list, only if it carries reply fragments
    @Nullable
    private Message findLastMessage(@NonNull List<Message> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return null;
        }
        final Message lastMessage = messages.get(CollectionUtils.size(messages) - 1);
        if (CollectionUtils.isEmpty(lastMessage.getReplyFragments())) {
            return null;
        }
        return lastMessage;
    }

    @Nullable
    private MessageFragment firstReplyFragment(@Nullable Message lastMessage) {
        if (lastMessage == null || CollectionUtils.isEmpty(lastMessage.getReplyFragments())) {
            return null;
        }
        return lastMessage.getReplyFragments().get(0);
    }

    @NonNull
    private ReplyType resolveReplyType(@Nullable MessageFragment messageFragment) {
        if (messageFragment == null) {
            return ReplyType.NONE;
        }

        if (messageFragment instanceof QuickReplyDropDownFragment) {
            return ReplyType.DROP_DOWN;
        } else if (messageFragment instanceof CollectionFragment) {
            return ReplyType.NORMAL;
        } else if (messageFragment instanceof CarouselFragment) {
            return ReplyType.CAROUSEL;
        } else if (messageFragment.getFragmentType() == FragmentType.BOT_FILE_ATTACHMENT.asInt()) {
            return ReplyType.BOT_FILE_ATTACHMENT;
        }
        return ReplyType.NONE;
    }

    @Nullable
    public QuickReplyDropDownFragment findDropDownFragment(@NonNull List<Message> messages) {
        final MessageFragment replyFragment = findLastReplyFragment(messages);
        // The cast is safe because DROP_DOWN is only returned for an instance of
        // QuickReplyDropDownFragment.
        if (replyFragment != null && ReplyType.DROP_DOWN == resolveReplyType(replyFragment)) {
            return (QuickReplyDropDownFragment) replyFragment;
        }
        return null;
    }

    @Nullable
    public CollectionFragment findCollectionFragment(@NonNull List<Message> messages) {
        final MessageFragment replyFragment = findLastReplyFragment(messages);
        // NORMAL is returned only for a CollectionFragment, so the cast holds.
        if (replyFragment != null && ReplyType.NORMAL == resolveReplyType(replyFragment)) {
            return (CollectionFragment) replyFragment;
        }
        return null;
    }

    /**
     * Uses lastMessage rather than findLastMessage, so a last message with a callback collection
     * but no reply fragments still gives CALLBACK.
     */
    @NonNull
    public ReplyType resolveLastReplyType(@NonNull List<Message> messages) {
        final Message lastMessage = lastMessage(messages);
        return resolveMessageType(lastMessage);
    }

    /**
     * Returns -1 both for an empty list and when the last message has no reply fragments.
     */
    public long lastMessageId(@NonNull List<Message> messages) {
        final Message message = findLastMessage(messages);
        if (message == null) {
            return -1;
        } else {
            return message.getId();
        }
    }

    @Nullable
    public Message lastMessage(@NonNull List<Message> messages) {
        if (CollectionUtils.isEmpty(messages)) return null;
        return messages.get(CollectionUtils.size(messages) - 1);
    }

    @Nullable
    public CollectionFragment lastCollectionFragment(@NonNull List<Message> messages) {
        return findCallbackCollection(lastMessage(messages));
    }

    @NonNull
    private ReplyType resolveMessageType(@Nullable Message message) {
        if (message == null) {
            return ReplyType.NONE;
        }
        if (findCallbackCollection(message) != null) {
            return ReplyType.CALLBACK;
        }
        return resolveReplyType(firstReplyFragment(message));
    }

    /**
     * Returns the collection fragment that contains a callback button,
     * null otherwise
     *
     * @param message message to search
     * @return collection fragment
     */
    @Nullable
    public CollectionFragment findCallbackCollection(@Nullable Message message) {
        // Null entries are skipped, and so are collections with no inner fragments; the first
        // collection holding any callback button is returned.
        if (message == null || CollectionUtils.isEmpty(message.getMessageFragments())) {
            return null;
        }
        for (MessageFragment fragment : message.getMessageFragments()) {
            if (fragment == null) continue;
            if (fragment instanceof CollectionFragment) {
                final CollectionFragment collectionFragment = (CollectionFragment) fragment;
                final List<MessageFragment> fragments = collectionFragment.getFragments();
                if (!CollectionUtils.isNotEmpty(fragments)) continue;

                for (MessageFragment collectionMessageFragment : fragments) {
                    if (collectionMessageFragment instanceof CallbackButtonFragment) {
                        return collectionFragment;
                    }
                }
            }
        }
        return null;
    }
}
