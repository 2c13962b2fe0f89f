// Stand-in for the SDK monitor library's monitor: the monitor library and its server cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class n_2 {
    /** Init has been scheduled. */
    public volatile boolean C;
    /** The monitor has started. */
    public volatile boolean D;
    /** Primary and secondary report URLs. */
    public final LinkedList<String> v = new LinkedList<>();
    public final LinkedList<String> E = new LinkedList<>();
    /** Events waiting for the upload. */
    public final EventQueue F = new EventQueue();
    public Context context;
    public JSONObject header;

    public interface a_2 {
        void a();

        void b();
    }

    /** Keeps the latest events until they are uploaded. */
    public static final class EventQueue {
        private static final int MAX = 500;
        private final ArrayDeque<o_2> events = new ArrayDeque<>();

        public synchronized void d(o_2 event) {
            if (events.size() >= MAX) {
                events.pollFirst();
            }
            events.addLast(event);
        }

        /** The kept events, oldest first. */
        public synchronized List<o_2> events() {
            return new ArrayList<>(events);
        }
    }
}
