package config;

/**
 * The download configuration a session launch report belongs to.
 */
public final class DownloadConfigurator {
}
