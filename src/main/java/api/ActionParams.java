package api;

/**
 * The event parameters of a download.
 */
public interface ActionParams {
}
