package app.download2;

/**
 * A content-provider job of the click-id cleanup.
 */
public interface ProviderTask {
}
