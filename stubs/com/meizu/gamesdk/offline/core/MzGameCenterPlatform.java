// Stand-in for the Meizu game SDK's platform, a billing service: not rebuilt. init logs the app it
// was given; singlePay takes no money and answers every order unpaid.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;

public class MzGameCenterPlatform {
    private static final String TAG = "MzGameCenterPlatform";
    // The failure code singlePay answers with: the order was cancelled, nothing was paid.
    private static final int CODE_CANCEL = 2;

    public static void init(Application app, String appId, String appKey) {
        Log.e(TAG, "init " + appId);
    }

    public static void singlePay(Activity activity, Bundle info, MzPayListener listener) {
        Log.e(TAG, "singlePay " + info);
        listener.onPayResult(CODE_CANCEL, info, null);
    }
}
