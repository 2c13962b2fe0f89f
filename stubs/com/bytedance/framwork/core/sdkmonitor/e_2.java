// Stand-in for the SDK monitor library's list helper: the monitor library cannot be had here.
package com.bytedance.framwork.core.sdkmonitor;

import java.util.List;

public final class e_2 {
    /** True for a null or empty list. */
    public static boolean b(List<?> list) {
        return list == null || list.isEmpty();
    }
}
