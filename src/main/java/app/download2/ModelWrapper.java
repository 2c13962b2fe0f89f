/*
 * Implements ModelSource around the DownloadTaskQueue passed to its constructor.
 */
package app.download2;

public final class ModelWrapper implements ModelSource {

    public final DownloadTaskQueue queue;

    public ModelWrapper(DownloadTaskQueue owner) {
        queue = owner;
    }

}
