/*
 * Hooks a native ad factory into the Google Mobile Ads plugin for this Flutter activity,
 * registering it when the engine is configured and unregistering it when the engine is cleaned up.
 */
package com.normeno.englishdemoapp.englishdemoapp;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

public final class MainActivity extends FlutterActivity {
  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    // Registers the list tile handler with the engine under the "listTile" id.
    GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, "listTile", new ListTileHandler(getContext()));
  }

  @Override
  public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    super.cleanUpFlutterEngine(flutterEngine);
    // The id must match the one registered in configureFlutterEngine, so this engine no longer
    // holds the factory after cleanup.
    GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "listTile");
  }
}
