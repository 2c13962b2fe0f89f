/*
 * Reads HarmonyOS values by calling static no-argument getters of BuildEx through reflection, and
 * reads the pure-mode flag from secure settings. Every failure collapses to "" or false.
 */
package harmony;

import android.content.Context;
import android.provider.Settings;

/**
 * HarmonyOS facts, read through com.huawei.system.BuildEx and the system settings.
 */
public final class HarmonyUtils {
    public static String releaseType;
    public static String buildVersion;

    /** A BuildEx getter by name, or "" where there is none. */
    public static String invoke(String method) {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // invoke takes null because the getters are static. A missing class or method throws
            // and ends in the catch.
            Object value = buildEx.getMethod(method).invoke(null);
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static boolean isPureModeOn(Context context) {
        try {
            // Only a stored 1 counts; an absent setting reads as the default 0, so false.
            return Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 0) == 1;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isPureModeEnabled() {
        // True for any non-empty answer; with no BuildEx class the answer is "", so false.
        return !invoke("getPureModeState").isEmpty();
    }

    public static boolean isPureEnhancedModeEnabled() {
        return !invoke("getPureEnhancedModeState").isEmpty();
    }

    public static String getApiVersion() {
        return invoke("getApiVersion");
    }

    public static String getVersion() {
        return invoke("getOsVersion");
    }

    public static String getDisplayVersion() {
        return invoke("getDisplayVersion");
    }
}
