/*
 * Keeps one process-wide floating feedback icon, built on the first show request, and shows or
 * hides it on demand. Showing is delayed through a main-looper Handler that runs ShowIconTask, and
 * tapping the icon opens a dialog with the contact number from GameConfig.
 */
package gamelib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import gamelib.GameConfig;
import gamelib.util.LayoutUtil;

public class FeedBackGame {
    static FeedBackGame mInstance = null;
    DrawableViewHolder dvh;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the show is scheduled, not when the icon appears.
     */
    static boolean showing = false;

    private FeedBackGame(final Activity activity, int x, int y) {
        dvh = new DrawableViewHolder(activity, new Point(x, y));
        dvh.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity).setMessage("客服QQ : " + GameConfig.us_qq).setPositiveButton("确定", null).show();
            }
        });
    }

    private void showIcon(long delay) {
        mHandler.postDelayed(new ShowIconTask(this), delay);
        showing = true;
    }

    private void hideIcon() {
        dvh.postHideView();
        showing = false;
    }

    public static void postShowFeedBackIcon(Activity activity, long delay) {
        if (!GameConfig.need_feedback)
            return;
        if (mInstance == null) {
            // The first call fixes the position at the dip2px value of 50 on both axes, and later
            // calls reuse this instance and its Activity.
            int radius = 50;
            mInstance = new FeedBackGame(activity, LayoutUtil.dip2px(activity, radius), LayoutUtil.dip2px(activity, radius));
        }
        mInstance.showIcon(delay);
    }

    public static void postHideFeedBackIcon() {
        if (mInstance != null)
            mInstance.hideIcon();
    }

    public static void onResume() {
        if (mInstance != null)
            mInstance.showIcon(500);
    }

}
