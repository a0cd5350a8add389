/*
 * Runs MzMainActivity with MzApi as the SDK. A purchase must reach the game as onPaySuccess, each
 * failure code must produce its own toast followed by onPayFailed, back must ask for confirmation
 * before finishing, and other keys must pass through.
 */
package meizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import gamelib.GameApi;

@RunWith(RobolectricTestRunner.class)
public class MzMainActivityTest {
    MzMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MzMainActivity.class).setup().get();
    }

    private static String lastUnityMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
        // Takes the newest UnityPlayer log line, and throws when nothing has been sent.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void buyReachesTheGame() {
        // Buying item 2 must end in onPaySuccess carrying the same id.
        GameApi.doPay("com.game.", "2");
        assertEquals("UnitySendMessage GameApi onPaySuccess 2", lastUnityMessage());
    }

    @Test
    public void payResultCodesMapToTheirMessages() {
        MzApi api = new MzApi();
        Bundle info = new Bundle();
        info.putString("orderId", "A");
        api.onPayResult(0, info, "B");
        // Code 0 counts as a success, and the message sent to the game carries an empty id.
        assertEquals("UnitySendMessage GameApi onPaySuccess ", lastUnityMessage());

        int[] codes = {-1, 2, 6, 5, 99};
        // Each expected toast is a fixed text for its code followed by "AB". Code 5 is the
        // exception and gives "BB", and the unknown code 99 falls back to the general failure
        // text.
        String[] messages = {"短信支付失败！AB", "用户取消！AB", "重复支付！AB", "BB", "支付失败！AB"};
        for (int i = 0; i < codes.length; i++) {
            api.onPayResult(codes[i], info, "B");
            // onPayFailed posts its toast through the main-thread Handler, so the looper must idle
            // before the toast exists.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals("UnitySendMessage GameApi onPayFailed ", lastUnityMessage());
        }
    }

    @Test
    public void backAsksToConfirmTheExit() {
        // A dialog appearing here shows that MzApi left the exit to GameApi's confirm dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏？", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is checked only after the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysGoOnToTheActivity() {
        // Keys other than back return false and show no dialog.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
