/*
 * Three independent checks, each returning true on a sign of risk: the build tags, su binaries,
 * and one installed package.
 */
package security;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Whether the device looks like a safe environment (no test build, no su, no hooking framework).
 */
public final class PrivacyUtils {
    public static Boolean safeEnvironment;

    public static boolean hasRiskFlag() {
        // TAGS can be null, so it is checked first.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean hasSystemRisk() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/vendor/bin/"}) {
            // Any one of the four paths holding su is enough.
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAppRisk(Context context) {
        try {
            context.getPackageManager().getPackageInfo("de.robv.android.xposed.installer", 0);
            return true;
        } catch (Exception e) {
            // getPackageInfo throws when the package is absent, which reads as no risk.
            return false;
        }
    }
}
