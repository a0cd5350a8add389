// Stand-in for the Meizu game SDK's application class: the SDK is not rebuilt. A plain Application.
package com.meizu.gamesdk.offline.core;

import android.app.Application;

public class MzGameApplication extends Application {
}
