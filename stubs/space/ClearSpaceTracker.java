// Stand-in for the download engine's clear-space tracker: the engine that clears space and restarts downloads cannot be had here.
package space;

import java.util.concurrent.ConcurrentHashMap;

public final class ClearSpaceTracker {
    private static final ClearSpaceTracker INSTANCE = new ClearSpaceTracker();
    private final ConcurrentHashMap<Integer, Integer> restartTimes = new ConcurrentHashMap<>();

    public static ClearSpaceTracker getInstance() {
        return INSTANCE;
    }

    /** How often the download was restarted after space was cleared. */
    public int getRestartTimes(int id) {
        Integer times = restartTimes.get(id);
        return times == null ? 0 : times;
    }
}
