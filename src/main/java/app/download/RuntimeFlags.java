/*
 * Holds process-wide switches as static AtomicBooleans, all false at start, so threads can read
 * and set them without locks. INSTANCE is one shared object and TAG is a log label.
 */
package app.download;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide runtime switches.
 */
public final class RuntimeFlags {
    public static final RuntimeFlags INSTANCE = new RuntimeFlags();
    public static final String TAG = "RuntimeInitTask";
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final AtomicBoolean adRuntimeEnabled = new AtomicBoolean();
    public static final AtomicBoolean localTestEnabled = new AtomicBoolean();
}
