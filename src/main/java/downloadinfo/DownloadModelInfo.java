package downloadinfo;

/**
 * The download a toast is about.
 */
public interface DownloadModelInfo {
}
