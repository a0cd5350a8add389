// Stand-in for Unity's player: the engine is not rebuilt. UnitySendMessage logs what it would
// hand to the game's scripts.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";

    /**
     * Here this only logs, unlike Unity, which calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.e(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
