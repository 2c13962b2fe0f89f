/*
 * Finds the newest modification time in a directory tree by recursing depth first and carrying the
 * running maximum through each call.
 */
package ad;

import java.io.File;

/**
 * Modification times under a directory.
 */
public final class FileTimeHelper {
    private static final int MAX_DEPTH = 8;

    /** The latest of latest and every modification time under dir, down to a fixed depth. */
    public static long computeTime(int depth, long latest, File dir) {
        File[] children = dir.listFiles();
        // This test comes after the listing, so a call at depth 9 or deeper returns latest
        // unchanged. Starting at 0, directories at depths 0 to 8 are scanned.
        if (children == null || depth > MAX_DEPTH) {
            return latest;
        }
        for (File child : children) {
            latest = Math.max(latest, child.lastModified());
            if (child.isDirectory()) {
                latest = computeTime(depth + 1, latest, child);
            }
        }
        return latest;
    }
}
