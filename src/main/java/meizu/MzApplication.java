/*
 * Starts the platform and the game library when the application process starts.
 */
package meizu;

import com.meizu.gamesdk.offline.core.MzGameApplication;

public class MzApplication extends MzGameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MzApi.onAppCreate(this);
    }
}
