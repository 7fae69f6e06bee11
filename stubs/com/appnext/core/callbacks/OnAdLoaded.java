// Stand-in for Appnext's OnAdLoaded.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String id, AppnextAdCreativeType type);
}
