/*
 * Checks and stores the user's email for the chat input. The value is kept in memory and in a
 * PreferenceStore: setEmail writes the trimmed value to both, and getEmail reads the stored
 * preference only while the in-memory copy is empty.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.prefs.PreferenceStore;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.ValidationUtils;

public class EmailInputController extends BaseChatController {

    private final PreferenceStore preferences = new PreferenceStore();
    private String email;

    public EmailInputController(@NonNull Context context) {
        super(context);
    }

    /**
     * Empty input is rejected before trimming; input made only of spaces passes that check and is
     * then validated as an empty string.
     */
    public boolean isValidEmail(@NonNull String input) {
        if (StringUtils.isEmpty((CharSequence) input)) {
            return false;
        }
        final String trimmedInput = input.trim();
        return ValidationUtils.isValidEmail(trimmedInput);
    }

    /**
     * Also reloads from preferences after an empty string was set, so "" is never cached.
     */
    @NonNull
    public String getEmail() {
        if (StringUtils.isEmpty((CharSequence) email)) {
            email = preferences.getEmail(getContext());
        }
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email.trim();
        preferences.setEmail(getContext(), this.email);
    }

}
