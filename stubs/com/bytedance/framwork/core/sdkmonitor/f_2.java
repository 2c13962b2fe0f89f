// Stand-in for the SDK monitor library's start task: the monitor library cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

/** Starts a monitor with its context and header, then tells the callback. */
public final class f_2 implements Runnable {
    private final n_2 monitor;
    private final Context context;
    private final JSONObject header;
    private final n_2.a_2 callback;

    public f_2(n_2 monitor, Context context, JSONObject header, n_2.a_2 callback) {
        this.monitor = monitor;
        this.context = context;
        this.header = header;
        this.callback = callback;
    }

    @Override
    public void run() {
        monitor.context = context;
        monitor.header = header;
        monitor.D = true;
        if (callback != null) {
            callback.a();
        }
    }
}
