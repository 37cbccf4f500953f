/*
 * Drives the service under Robolectric. The start helper sends one start command and advances the
 * main looper to one millisecond before the delay. It checks that the service has not stopped,
 * then advances one more millisecond and checks that it has. It returns whatever activity the
 * service launched.
 */
package com.myapp.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest extends Assert {
    /**
     * The delay must be at least 1, because the looper first idles for delay minus one
     * milliseconds.
     */
    Intent start(Intent intent, long delay) {
        var service = Robolectric.setupService(KillSelfService.class);
        service.onStartCommand(intent, 0, 1);
        var looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(delay - 1));
        assertFalse(shadowOf(service).isStoppedBySelf());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        return shadowOf(service).getNextStartedActivity();
    }

    @Test
    public void relaunchesAfterDelayThenStops() {
        var main = new ComponentName("com.target", "com.target.Main");
        var filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, filter);
        // The launcher filter lets the service resolve the main activity of com.target, and the
        // delayed extra of 500 sets when it stops.
        assertEquals(main, start(new Intent().putExtra("packageName", "com.target").putExtra("delayed", 500L), 500).getComponent());
        // Without a delayed extra the service stops at 2000 ms, and a null intent or an unknown
        // package launches nothing.
        assertNull(start(null, 2000));
        assertNull(start(new Intent().putExtra("packageName", "com.other"), 2000));
    }
}
