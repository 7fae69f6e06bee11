// Stand-in for the Google Mobile Ads Flutter plugin's native ad factory registry: factories by id, per engine.
package io.flutter.plugins.googlemobileads;

import io.flutter.embedding.engine.FlutterEngine;
import java.util.HashMap;
import java.util.Map;

public class GoogleMobileAdsPlugin {
    public static final Map<FlutterEngine, Map<String, Object>> factories = new HashMap<>();

    public static void registerNativeAdFactory(FlutterEngine engine, String id, Object factory) {
        factories.computeIfAbsent(engine, e -> new HashMap<>()).put(id, factory);
    }

    public static void unregisterNativeAdFactory(FlutterEngine engine, String id) {
        Map<String, Object> m = factories.get(engine);
        if (m != null) {
            m.remove(id);
            if (m.isEmpty()) factories.remove(engine);
        }
    }
}
