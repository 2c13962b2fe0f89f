// Stand-in for the download engine's per-download record: the engine itself cannot be had here.
package com.ss.android.socialbase.paidownloader.k;

import org.json.JSONObject;

import java.util.List;

public class c {
    /** Network quality, file name, save path, total bytes. */
    public String c0;
    public String b;
    public String e;
    public long i0;
    /** Wi-Fi, https degrade, degrade retry used, backup url used, independent process. */
    public boolean g;
    public boolean v;
    public boolean r0;
    public boolean q0;
    public boolean J;
    /** Mime type, status code, retry count, current retry time, backup urls, retries per url. */
    public String u;
    public int B0;
    public int m;
    public int G;
    public List<String> s;
    public int n;
    /** Id used by the clear-space tracker; the db json. */
    public int d;
    public JSONObject S0;

    /** The url, the engine's run of it, its status and the bytes written (the engine's threads write them). */
    public String url;
    public volatile int runs;
    public volatile int status;
    public volatile long curBytes;
    public String appName;
    public int id;
    public int retryTimeInTotal;
    public long realDownloadTime;
    public long connectTime;
    public long prepareTime;
    public int failedResumeCount;
    public long expectFileLength;
    public String dbJson;

    /** Paused until Wi-Fi is back. */
    public boolean pauseReserveOnWifi;

    public boolean s() {
        return pauseReserveOnWifi;
    }

    public void t() {
        pauseReserveOnWifi = false;
    }

    public int m0() {
        return status;
    }

    public int l0() {
        return status;
    }

    public long n() {
        return curBytes;
    }

    public String c0() {
        return appName;
    }

    public int a0() {
        return id;
    }

    public int e() {
        return retryTimeInTotal;
    }

    public long L() {
        return realDownloadTime;
    }

    /** Parses the db json into S0. */
    public void U() {
        if (S0 == null) {
            try {
                S0 = dbJson == null ? new JSONObject() : new JSONObject(dbJson);
            } catch (Exception ex) {
                S0 = new JSONObject();
            }
        }
    }

    public long a() {
        return connectTime;
    }

    public long c() {
        return prepareTime;
    }

    public int E() {
        return failedResumeCount;
    }

    public long d() {
        return expectFileLength;
    }
}
