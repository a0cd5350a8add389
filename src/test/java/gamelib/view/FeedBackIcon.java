/*
 * Lives in FeedBackGame's package so that it can reach that package's state. view() dereferences
 * the instance and throws when no icon exists yet.
 */
package gamelib.view;

import android.view.View;

/** The feedback icon's static state outlives a test's activity: tests that look at it start from none. */
public class FeedBackIcon {
    public static void reset() {
        FeedBackGame.mInstance = null;
        DrawableViewHolder.attached = false;
    }

    public static View view() {
        return FeedBackGame.mInstance.dvh.ivIcon;
    }
}
