/*
 * Builds one sentence holding two tappable links, one for the privacy policy and one for the
 * terms. Three string resource ids come from the TextStringId attributes. The first string is a
 * format string, and the second and third strings are placed into it. Each placed string is then
 * covered by its own span, which opens a web page when tapped. The custom movement method handles
 * the pressed colour and delivers the click.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.component.dxutilcode.lib.utils.ColorUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.language.StoreUtil;

public class CustomPrivacyPolicyTextView extends AppCompatTextView {

    public CustomPrivacyPolicyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextStringId);
            int text1 = typedArray.getResourceId(R.styleable.TextStringId_text1, 0);
            int text2 = typedArray.getResourceId(R.styleable.TextStringId_text2, 0);
            int text3 = typedArray.getResourceId(R.styleable.TextStringId_text3, 0);
            String text2Str = StoreUtil.getString(text2);
            String text3Str = StoreUtil.getString(text3);
            String fullText = StoreUtil.getString(text1);
            // The first string needs two format specifiers, filled in order: "Agree to %s and %s"
            // with "Privacy" and "Terms" gives "Agree to Privacy and Terms".
            fullText = String.format(fullText, text2Str, text3Str);
            // Each span starts at the first occurrence of its link text, so in "Agree to Privacy
            // and Terms" the privacy span covers 9 to 16.
            int text2Start = fullText.indexOf(text2Str);
            int text3Start = fullText.indexOf(text3Str);
            SpannableString styledText = new SpannableString(fullText);
            styledText.setSpan(new PrivacyPolicySpan(ColorUtils.a(R.color.Primary), ColorUtils.a(R.color.BaseLow1), text2Str), text2Start, text2Start + text2Str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new TermsSpan(ColorUtils.a(R.color.Primary), ColorUtils.a(R.color.BaseLow1), text3Str), text3Start, text3Start + text3Str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without this movement method the spans would not receive clicks or switch to their
            // pressed colour.
            setMovementMethod(new TouchableSpan.LinkTouchMovementMethod());
            // A transparent highlight hides the selection that the movement method places over a
            // pressed span.
            setHighlightColor(ColorUtils.a(android.R.color.transparent));
            setText(styledText);
        }
    }
}
