package app.download;

/**
 * The class whose lock guards the download task queue's creation.
 */
public final class LockHolder {
}
