// Stand-in for Unity's player activity: the engine is not rebuilt. A plain Activity where the
// game would draw.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's activity, this forwards no lifecycle or input events to an engine.
 */
public class UnityPlayerActivity extends Activity {
}
