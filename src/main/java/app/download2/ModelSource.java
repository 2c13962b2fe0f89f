package app.download2;

/**
 * Where the queue start-up tasks get their queue from.
 */
public interface ModelSource {
}
