/*
 * Connects the game, a channel SDK and the ad service through static state. initLib stores the
 * application, the SDK glue and a main-thread Handler, and onActivityCreate stores the current
 * activity, so both must run before the pay, back-key and ad calls that read them. Purchases go
 * out through sdkApi, and their results return through onPaySuccess and onPayFailed, which reach
 * the game's scene by UnitySendMessage. Toasts and ad calls are posted to the main thread.
 */
package gamelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import ads.AdService;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.view.FeedBackGame;

public class GameApi {
    // The GameObject in the game's scene that receives the pay results.
    private static final String UNITY_GAME_OBJECT = "GameApi";

    /**
     * These fields are null until initLib and onActivityCreate set them, and every other method
     * reads them.
     */
    static Application mApp;
    static ISdkApi sdkApi;
    static Activity mActivity;
    static Handler mHandler;

    public static void initLib(Application app, ISdkApi api, Channel channel, Class mainActivity) {
        mApp = app;
        sdkApi = api;
        // Binding to the main looper lets posted toasts and ad calls run on the UI thread,
        // whatever thread calls the poster.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        FeedBackGame.postShowFeedBackIcon(activity, 1000);
    }

    public static void onResume(Activity activity) {
        FeedBackGame.onResume();
    }

    public static void onPause(Activity activity) {
        FeedBackGame.postHideFeedBackIcon();
    }

    public static void onDestroy(Activity activity) {
        // Ad runnables posted after this hand a null activity to AdService.
        mActivity = null;
    }

    public static boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event) {
        // Returning false lets the activity handle the key as usual. That happens for every key
        // other than back, and for back whenever the SDK asks not to intercept.
        if (keyCode != KeyEvent.KEYCODE_BACK || sdkApi.do_not_intercept()) {
            return false;
        }
        // The SDK gets the first say, and the confirm dialog appears only when the SDK returns
        // false.
        if (!sdkApi.sdkApiOnGameExit()) {
            new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }
        // The back press counts as consumed even when the SDK handled the exit, so the activity's
        // default back handling never finishes it here.
        return true;
    }

    public static void doPay(String paypre, String iid) {
        sdkApi.sdkApiDoPay(paypre, iid);
    }

    public static void onPaySuccess(String iid) {
        // This is sent at once on the caller's thread, with no post to the Handler.
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onPaySuccess", iid);
    }

    public static void onPayFailed(String iid, final String msg) {
        // The toast goes through the main-thread Handler and uses the application context, so it
        // can be shown from any thread and without a live activity. The Unity message below is
        // sent before the toast runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mApp, msg, Toast.LENGTH_SHORT).show();
            }
        });
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, "onPayFailed", iid);
    }

    /**
     * A linear scan that returns the first matching index, or -1 when the id is absent. A null iid
     * never matches, since equals(null) is false.
     */
    private static int productIndex(String iid) {
        for (int i = 0; i < GameConfig.product_ids.length; i++) {
            if (GameConfig.product_ids[i].equals(iid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The amount shares its index with product_ids, so "2" gives index 1 and returns 30. An
     * unknown id gives -1.
     */
    public static double productAmountByItemId(String iid) {
        int i = productIndex(iid);
        return i < 0 ? -1 : GameConfig.product_amounts[i];
    }

    public static String productNameByItemId(String iid) {
        int i = productIndex(iid);
        // An unknown id gives an empty name rather than null.
        return i < 0 ? "" : GameConfig.product_names[i];
    }

    public static void postShowVedio() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AdService.showVideo(mActivity);
            }
        });
    }

    public static void postShowBanner() {
        // The flag is read when the call is made, so a change made after the post does not alter
        // what the runnable does.
        final boolean show = GameConfig.bottomBanner;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    AdService.showBanner(mActivity);
                } else {
                    AdService.hideBanner(mActivity);
                }
            }
        });
    }
}
