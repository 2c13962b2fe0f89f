package app.download;

/**
 * The download library's components; its name prefixes the library's thread names.
 */
public final class DownloadComponents {
}
