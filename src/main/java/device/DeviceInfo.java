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

    /** Whether the ROM is the one named; "" only loads the ROM info. */
    public static boolean isRom(String rom) {
        if (romName == null) {
            romName = TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.toUpperCase(Locale.ROOT);
            romVersion = Build.DISPLAY == null ? "" : Build.DISPLAY;
        }
        return romName.contains(rom.toUpperCase(Locale.ROOT));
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
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable t) {
            return false;
        }
    }
}
