// Stand-in for the SDK monitor library's event record: the monitor library cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

public final class o_2 {
    public final String serviceName;
    public final int status;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extra;
    public final long time;

    public o_2(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra, long time) {
        this.serviceName = serviceName;
        this.status = status;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
        this.time = time;
    }
}
