// Stand-in for the ad service the bridge reaches: outside code, not rebuilt. Each call logs what
// it was asked to do.
package ads;

import android.app.Activity;
import android.util.Log;

public class AdService {
    private static final String TAG = "AdService";

    public static void showVideo(Activity activity) {
        Log.e(TAG, "showVideo " + activity);
    }

    public static void showBanner(Activity activity) {
        Log.e(TAG, "showBanner " + activity);
    }

    public static void hideBanner(Activity activity) {
        Log.e(TAG, "hideBanner " + activity);
    }
}
