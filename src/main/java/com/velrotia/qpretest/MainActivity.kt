/*
 * Android activity that hosts the Flutter UI, adding nothing to FlutterActivity's default
 * behavior.
 */
package com.velrotia.qpretest

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
