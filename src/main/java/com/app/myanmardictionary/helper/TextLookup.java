/*
 * Resolves string resource ids through the Resources that MainApplicationClass holds statically,
 * so the application must be created before any lookup. get throws for an unknown id, and find
 * turns that case into null.
 */
package com.app.myanmardictionary.helper;

import android.content.res.Resources;

import com.app.myanmardictionary.MainApplicationClass;
import com.translate.dictionary.englishtomyanmartranslator.R;

/** Texts kept as string resources, read for code that has no Context. The keys are string ids. */
public final class TextLookup {
    /**
     * These hold resource ids, not texts; pass them to get or find to read the value.
     */
    public static final int appnextKey = R.string.appnext_key;
    public static final int rectangleKey = R.string.rectangle_key;
    public static final int facebookKey = R.string.facebook_key;

    private TextLookup() {
    }

    public static String get(int key) {
        // For an id that does not resolve, Resources.getString throws Resources.NotFoundException.
        return MainApplicationClass.resources.getString(key);
    }

    /** Like get, but null where there is no such text. */
    public static String find(int key) {
        // Example: find(0) returns null, because resource id 0 never resolves.
        try {
            return get(key);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
