package app.download.event;

/**
 * Listens to the library's download events.
 */
public interface DownloadEventListener {
}
