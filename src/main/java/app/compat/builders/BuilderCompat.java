/*
 * Each method either creates a key generation builder or applies one setting to a builder it is
 * given. The StaticLayout and MediaDescription setters change the passed builder in place and
 * return nothing, so callers keep using their own reference.
 */
package app.compat.builders;

import android.media.MediaDescription;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextUtils;

/**
 * Static wrappers that set single options on framework builders.
 */
public final class BuilderCompat {

    public static KeyGenParameterSpec.Builder applyKeySize256(KeyGenParameterSpec.Builder builder) {
        // Key size is fixed at 256 bits; callers cannot choose another size through this method.
        return builder.setKeySize(256);
    }

    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String keyAlias) {
        // The OR combines both purpose flags, so the key may be used both to encrypt and to
        // decrypt.
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static void doNothing() {}

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }

    public static void applyMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        // Parameters keep the framework order, additive spacing first and multiplier second, which
        // is the reverse of the BoringLayout constructor in FrameworkCompat.
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] leadingIndents, int[] trailingIndents) {
        // Both arrays pass through unchanged, so a caller that edits them afterwards shares them
        // with the builder only as far as the framework keeps them.
        builder.setIndents(leadingIndents, trailingIndents);
    }
}
