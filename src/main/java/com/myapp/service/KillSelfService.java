/*
 * Waits for the "delayed" extra in milliseconds (default 2000), then starts the launch activity of
 * the package named in the "packageName" extra, if there is one, and stops itself.
 */
package com.myapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Relaunches the package named in the start intent after a delay, then stops itself.
 */
public class KillSelfService extends Service {

    public static long delayMillis = 2000;
    public Handler handler = new Handler();
    public String targetPackage;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is replaced by an empty one, so both extras fall back to their defaults
        // and nothing is launched.
        if (intent == null) intent = new Intent();
        delayMillis = intent.getLongExtra("delayed", 2000);
        String target = targetPackage = intent.getStringExtra("packageName");
        handler.postDelayed(()->{
            // Reads the local copy, so a later start that overwrites targetPackage doesn't change
            // what this run launches.
            Intent launchIntent = target == null ? null : getPackageManager().getLaunchIntentForPackage(target);
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
            stopSelf();
        }, delayMillis);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
