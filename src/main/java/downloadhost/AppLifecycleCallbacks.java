/*
 * Tracks only activity start and stop; every other callback is empty. The count sets
 * AppLifecycleState.isBackground, static state that other code can read.
 */
package downloadhost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import applifecycle.AppLifecycleState;

/**
 * Counts started activities: the app is in the background when none is started.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between start and stop; two started and one stopped leaves 1, so the
     * app is still in the foreground.
     */
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        AppLifecycleState.isBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero, so a stop without a matching start cannot push the count below zero.
        started = Math.max(0, started - 1);
        AppLifecycleState.isBackground = started == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
