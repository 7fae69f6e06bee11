// Stand-in for Flutter's FlutterEngine; holds nothing.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {}
}
