/*
 * Caches the ROM name, version and OS release in static fields on the first isRom call. Every
 * other check goes through isRom, which matches by substring after upper-casing both sides.
 * refresh clears the name so that the next isRom call reloads all three fields.
 */
package device;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's ROM: its name (manufacturer) and version (build display id).
 */
public final class DeviceInfo {
    public static String romName;
    public static String romVersion;
    public static String osVersion;

    /** Whether the ROM is the one named; "" only loads the ROM info. */
    public static boolean isRom(String rom) {
        if (romName == null) {
            // Upper-casing with Locale.ROOT keeps the comparison independent of the device
            // language; an empty manufacturer gives an empty name, which matches only an empty
            // query.
            romName = TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.toUpperCase(Locale.ROOT);
            romVersion = Build.DISPLAY == null ? "" : Build.DISPLAY;
            osVersion = Build.VERSION.RELEASE;
        }
        // A name matches any query it contains, so a one-word query also matches a longer name
        // that includes that word.
        return romName.contains(rom.toUpperCase(Locale.ROOT));
    }

    /** Reads the ROM info again. */
    public static void refresh() {
        romName = null;
        isRom("");
    }

    /** Any ROM but Google's own. */
    public static boolean isCustomRom() {
        return !isRom("GOOGLE");
    }

    /** Android 7.0 and older. */
    public static boolean isLegacyRom() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    public static String getRomName() {
        isRom("");
        return romName;
    }

    public static boolean isMiui() {
        return isRom("XIAOMI");
    }

    /** HarmonyOS reports its brand through com.huawei.system.BuildEx. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is called as a static method; any failure, including the class being
            // absent, gives false.
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable t) {
            return false;
        }
    }
}
