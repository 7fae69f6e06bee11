// Stand-in for Appnext's OnAdError.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
