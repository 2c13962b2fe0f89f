// Stand-in for the SDK monitor library's event task: the monitor library cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

/** Hands one event to a started monitor. */
public final class m_2 implements Runnable {
    private final n_2 monitor;
    private final o_2 event;

    public m_2(n_2 monitor, String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra, long time) {
        this.monitor = monitor;
        this.event = new o_2(serviceName, status, category, metric, extra, time);
    }

    @Override
    public void run() {
        monitor.F.d(event);
    }
}
