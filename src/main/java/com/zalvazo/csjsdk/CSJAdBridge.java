/*
 * Answers the ad calls with log lines, fixed true results and calls into GameApi and GameConfig;
 * nothing is loaded or cached here. Video requests go to GameApi.postShowVedio. Banner show and
 * close set GameConfig.bottomBanner and then call GameApi.postShowBanner. closeBanner and
 * showInter both record the time in last_close_banner, and showFullScreenAd skips the video post
 * while that time is under 500 ms old, so the order of these calls changes the outcome.
 */
package com.zalvazo.csjsdk;

import android.app.Activity;
import android.util.Log;

import gamelib.GameApi;
import gamelib.GameConfig;

public class CSJAdBridge {
    public static void bind(Activity mainActivity, String token, String name) {
        Log.e(TAG, "bind "+ mainActivity + " " + token + " " + name);
    }

    public static void loadAd(String scene, int exitMode, String orientation) {
        Log.e(TAG, "loadAd ");
    }

    public static void loadFullScreenAd(String ad_id, int time_limit) {
        Log.e(TAG, "loadFullScreenAd "+ ad_id + " " + time_limit);
    }

    public static void loadBanner(String ad_id) {
        Log.e(TAG, "loadBanner "+ ad_id);
    }

    public static boolean showAd() {
        Log.e(TAG, "showAd ");
        GameApi.postShowVedio();
        return true;
    }

    public static void showToast(String tag, String cn_text) {
        Log.e(TAG, "showToast "+ tag + " " + cn_text);
    }

    /**
     * Each has*Cached query returns true unconditionally, since no load state is kept anywhere in
     * this class.
     */
    public static boolean hasCached() {
        Log.e(TAG, "hasCached ");
        return true;
    }

    public static boolean hasCachedFinished() {
        Log.e(TAG, "hasCachedFinished ");
        return true;
    }

    public static boolean hasBannerCached() {
        Log.e(TAG, "hasBannerCached ");
        return true;
    }

    public static boolean hasBannerCachedFinished() {
        Log.e(TAG, "hasBannerCachedFinished ");
        return true;
    }

    public static boolean hasFullScreenCached() {
        Log.e(TAG, "hasFullScreenCached ");
        return true;
    }

    public static boolean hasFullScreenCachedFinished() {
        Log.e(TAG, "hasFullScreenCachedFinished ");
        return true;
    }

    /**
     * Example: showInter at t=1000 ms, then showFullScreenAd at t=1300 gives a gap of 300 < 500,
     * so no video is posted; at t=1600 the gap is 600 and it is posted. Returns true either way.
     */
    public static boolean showFullScreenAd() {
        Log.e(TAG, "showFullScreenAd ");
        if(!isShowingCenter()){
            GameApi.postShowVedio();
        }
        return true;
    }

    public static void showBanner() {
        Log.e(TAG, "showBanner ");
        GameConfig.bottomBanner = true;
        GameApi.postShowBanner();
    }

    public static void closeBanner() {
        Log.e(TAG, "closeBanner ");
        // The flag is toggled, not cleared, so two closes in a row restore its earlier value.
        GameConfig.show_banner_flag = !GameConfig.show_banner_flag;
        GameConfig.bottomBanner = false;
        GameApi.postShowBanner();
        last_close_banner=System.currentTimeMillis();
    }

    /**
     * Epoch milliseconds of the last closeBanner or showInter. At 0 neither has run, so
     * isShowingCenter starts out false.
     */
    static long last_close_banner=0;

    // True within 500 ms after a banner close or an interstitial request.
    static boolean isShowingCenter(){
        return System.currentTimeMillis() - last_close_banner < 500;
    }

    public static void showInter() {
        Log.e(TAG, "showInter ");
        last_close_banner=System.currentTimeMillis();
    }

    private static final String TAG = "CSJAdBridge";

    public static void enableDebug(boolean deb, boolean mono_log) {
        Log.e(TAG, "enableDebug "+ deb + " " + mono_log);
    }

    private static void SendMessageToUnity(String func, String event, String result) {
        Log.e(TAG, "SendMessageToUnity "+ func + " " + event + " " + result);
    }
}
