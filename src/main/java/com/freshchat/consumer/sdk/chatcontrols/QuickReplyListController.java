/*
 * Holds the quick-reply options shown in a list together with a position index, and hands the
 * options back as a list that is never null.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.model.options.ChatOption;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyListController extends BaseChatController {

    @Nullable
    private List<ChatOption> items;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;

    public QuickReplyListController(@Nullable Context context) {
        super(context);
    }

    public void setItems(@Nullable List<ChatOption> items) {
        this.items = items;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A null list gives a new empty list on each call, while a list that was set is returned as
     * the same instance, so edits made through it change the stored items.
     */
    @NonNull
    public List<ChatOption> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
