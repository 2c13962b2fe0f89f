/*
 * Runs a RetainAction on whatever thread executes it, first marking its RetainPushManager ready.
 */
package app.download2;

/**
 * Runs a retain check once the manager is ready.
 */
public final class DeferredRetainTask implements Runnable {
    private final RetainPushManager manager;
    private final RetainAction action;

    public DeferredRetainTask(RetainPushManager manager, RetainAction action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public void run() {
        // Set before the action runs, so the action already sees a ready manager.
        manager.ready = true;
        action.execute();
    }
}
