// Stand-in for Flutter's FlutterActivity: configures an engine in onCreate, cleans it up in onDestroy.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a bare engine only; Flutter also attaches a view and runs Dart.
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(engine);
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine engine) {}
    public void cleanUpFlutterEngine(FlutterEngine engine) {}
    public Context getContext() { return this; }
}
