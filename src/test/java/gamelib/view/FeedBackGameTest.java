/*
 * Drives the floating feedback icon through a real activity. A tap opens the customer-service
 * dialog with GameConfig.us_qq. A drag moves the icon's window by the finger's travel and opens
 * nothing. Pausing removes the icon, and turning need_feedback off creates no icon at all.
 */
package gamelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import gamelib.GameConfig;
import meizu.MzMainActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedBackGameTest {
    ActivityController<MzMainActivity> controller;

    @Before
    public void setUp() {
        FeedBackIcon.reset();
    }

    @After
    public void tearDown() {
        // GameConfig is static, so the flag that noIconWithoutFeedback clears is restored here to
        // keep later tests from running without an icon.
        GameConfig.need_feedback = true;
    }

    private View resumedIcon() {
        // setup() creates, starts and resumes the activity, and the one-second idle lets the
        // posted icon show run.
        controller = Robolectric.buildActivity(MzMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View icon = FeedBackIcon.view();
        assertNotNull(icon.getParent());
        return icon;
    }

    private static void touch(View icon, int action, float x, float y) {
        // The arguments are downTime 0, eventTime 0, the action, x, y and metaState 0.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void tapOpensTheCustomerServiceDialog() {
        View icon = resumedIcon();
        touch(icon, MotionEvent.ACTION_DOWN, 10, 10);
        touch(icon, MotionEvent.ACTION_UP, 10, 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服QQ : " + GameConfig.us_qq, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void dragMovesTheWindowAndOpensNothing() {
        View icon = resumedIcon();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) icon.getLayoutParams();
        int x = lp.x;
        int y = lp.y;
        touch(icon, MotionEvent.ACTION_DOWN, 10, 10);
        touch(icon, MotionEvent.ACTION_MOVE, 30, 40);
        touch(icon, MotionEvent.ACTION_UP, 30, 40);
        // Moving the finger from (10, 10) to (30, 40) must shift the window's x by 20 and its y by
        // 30.
        assertEquals(x + 20, lp.x);
        assertEquals(y + 30, lp.y);
        // An up that follows a move ends a drag, not a tap, so no dialog opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pauseRemovesTheIcon() {
        View icon = resumedIcon();
        controller.pause();
        assertNull(icon.getParent());
    }

    @Test
    public void noIconWithoutFeedback() {
        GameConfig.need_feedback = false;
        Robolectric.buildActivity(MzMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The instance stays null because setUp cleared it and no icon was ever created.
        assertNull(FeedBackGame.mInstance);
    }
}
