package cg;

import java.io.File;

public final class HashUtils {

    /** The size of a file, or of everything under a directory. */
    public static long getFileSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
