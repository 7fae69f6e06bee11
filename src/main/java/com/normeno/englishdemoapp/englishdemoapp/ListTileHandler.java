/*
 * Keeps the Context it is constructed with in a final field.
 */
package com.normeno.englishdemoapp.englishdemoapp;

import android.content.Context;

/** The handler that MainActivity registers under "listTile" on its Flutter engine. */
public final class ListTileHandler {
    private final Context context;

    public ListTileHandler(Context context) {
        this.context = context;
    }
}
