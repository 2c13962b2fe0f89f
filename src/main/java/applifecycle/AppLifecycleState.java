/*
 * Static flags read from several threads; volatile makes each write visible to other threads at
 * once.
 */
package applifecycle;

/**
 * Whether the app is in the background, kept by downloadhost.AppLifecycleCallbacks.
 */
public final class AppLifecycleState {
    public static final Object instance = new Object();
    public static volatile boolean callbacksRegistered;
    public static volatile boolean isBackground;
}
