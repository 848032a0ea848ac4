/*
 * Resources subclass that wraps another Resources object, copying its assets, display metrics and
 * configuration into the superclass and routing layout lookups to the wrapped instance. When a
 * layout id is missing, it reports the resource name, current activity and default language to
 * Crashlytics and returns null instead of throwing.
 */
package com.cylalia.buzzee.common.language;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.buzzee.common.ktx.ActivityKt;

public class LanguageSuper extends Resources {
    protected Resources resources;

    public LanguageSuper(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.resources = resources;
    }

    @NonNull
    @Override
    public XmlResourceParser getLayout(int id) {
        try {
            return resources.getLayout(id);

        } catch (NotFoundException e) {
            try {
                // getResourceName can itself throw NotFoundException for an unknown id; the inner
                // catch keeps that from escaping, and nothing is reported in that case.
                String resName = resources.getResourceName(id);
                String message = "LanguageResources getLayout 奔溃：CurrentActivity-->" + ActivityKt.getCurrentActivity() + "  \nresName-->" + resName + "  \nid-->" + id + "  \n当前语言-->" + Store.getDefaultLanguage().toLowerCase();
                FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
            } catch (NotFoundException e2) {
            }
        }
        return null;

    }

}
