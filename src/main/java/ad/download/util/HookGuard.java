/*
 * Holds one volatile process-wide flag, so a write from one thread is seen by the others.
 */
package ad.download.util;

/**
 * Whether the hook check has run in this process.
 */
public final class HookGuard {
    public static volatile boolean hookChecked;
}
