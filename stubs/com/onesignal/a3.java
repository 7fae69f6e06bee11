// Stand-in for OneSignal's (obfuscated) a3; L0 does nothing.
package com.onesignal;

import android.content.Context;

public class a3 {
    public static void L0(Context context) {}
}
