// Stand-in for OneSignal; initWithContext does nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {}
}
