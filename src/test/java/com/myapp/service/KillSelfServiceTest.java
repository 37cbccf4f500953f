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
    Intent start(Intent intent, long delay) {
        var service = shadowOf(Robolectric.buildService(KillSelfService.class, intent).startCommand(0, 1).get());
        var looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(delay - 1));
        assertFalse(service.isStoppedBySelf());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(service.isStoppedBySelf());
        return service.getNextStartedActivity();
    }

    @Test
    public void relaunchesAfterDelayThenStops() {
        var main = new ComponentName("com.target", "com.target.Main");
        var filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, filter);
        assertEquals(main, start(new Intent().putExtra("packageName", "com.target").putExtra("delayed", 500L), 500).getComponent());
        assertNull(start(new Intent(), 2000));
        assertNull(start(new Intent().putExtra("packageName", "com.other"), 2000));
    }
}
