/*
 * Two helpers: an MD5 hex digest of a string's UTF-8 bytes, and a recursive byte count of a file
 * or directory tree.
 */
package cg;

import java.io.File;
import java.security.MessageDigest;

public final class HashUtils {

    /** The MD5 of a string as lower-case hex; null for null or on failure. */
    public static String hash(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero and prints negative bytes unsigned, so 0x0a becomes
                // 0a and -1 becomes ff. The 16 digest bytes therefore give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The size of a file, or of everything under a directory. */
    public static long getFileSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        // A missing path is not a directory, and length() gives 0 for it, so a nonexistent path
        // counts as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and that directory then counts as 0. Example:
        // files of 10 and 20 bytes plus a subfolder holding 5 give 35.
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
