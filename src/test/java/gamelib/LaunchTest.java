/*
 * Starts the app the way the manifest declares it. The application must be MzApplication, whose
 * start has already logged the Meizu platform init with MzApi.GAME_ID and registered MzApi as
 * GameApi's SDK. The launcher intent must then name MzMainActivity, whose resume leads to an
 * attached feedback icon once the main looper has idled a second, and pausing must detach that
 * icon again.
 */
package gamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import gamelib.view.FeedBackIcon;
import meizu.MzApi;
import meizu.MzApplication;
import meizu.MzMainActivity;

/** The app's start, as the README runs it: prints what happened (-Drobolectric.logging=stdout adds the app's log). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        // The icon's state is static and survives earlier tests, so each test starts with no icon.
        FeedBackIcon.reset();
    }

    @Test
    public void startsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MzApplication);
        // The first log line under the platform's tag must be the init.
        String platformInit = ShadowLog.getLogsForTag("MzGameCenterPlatform").get(0).msg;
        assertEquals("init " + MzApi.GAME_ID, platformInit);
        assertTrue(GameApi.sdkApi instanceof MzApi);
        System.out.println("started " + app.getClass().getName() + ", Meizu platform " + platformInit);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MzMainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MzMainActivity> controller = Robolectric.buildActivity(MzMainActivity.class, launch);
        controller.create().start().resume();
        // Idling a second lets the icon show that onActivityCreate posted with a 1000 delay run
        // before the parent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(FeedBackIcon.view().getParent());
        System.out.println("resumed " + controller.get() + ", feedback icon attached");

        controller.pause();
        // Pausing the activity must detach the icon's view from its window.
        assertNull(FeedBackIcon.view().getParent());
        System.out.println("paused, feedback icon removed");
        controller.stop().destroy();
        System.out.println("destroyed");
    }
}
