// Stand-in for Appnext's OnAdOpened.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
