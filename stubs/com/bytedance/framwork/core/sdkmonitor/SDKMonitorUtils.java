// Stand-in for the SDK monitor library's entry point: the monitor library and its server cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    /** Monitors by app id. */
    public static final ConcurrentHashMap<String, n_2> a = new ConcurrentHashMap<>();
    /** Staged secondary URL lists by app id. */
    public static final Map<String, List<String>> b = new ConcurrentHashMap<>();
    /** Staged primary URL lists by app id. */
    public static final Map<String, List<String>> c = new ConcurrentHashMap<>();

    /** The monitor of the library's app id, created on first use. */
    public static n_2 a() {
        n_2 monitor = a.get("6103");
        if (monitor == null) {
            a.putIfAbsent("6103", new n_2());
            monitor = a.get("6103");
        }
        return monitor;
    }
}
