/*
 * Two public ints, both 0 until a caller sets them.
 */
package ce;

/**
 * Whether a package is installed (installState 1) and its version code.
 */
public final class DownloadStatus {
    public int versionCode;
    public int installState;
}
