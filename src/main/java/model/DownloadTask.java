package model;

import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;

/**
 * A download record: the ad model, its event parameters and its controller.
 */
public class DownloadTask {
    public long id;
    public BookingDownloadTask model;
    public AdDownloadParams eventConfig;
    public AdDownloadModel controller;

    /** Makes sure the parts the event JSON reads are present. */
    public void prepare() {
        if (eventConfig == null) {
            eventConfig = new AdDownloadParams();
        }
        if (controller == null) {
            controller = new AdDownloadModel();
        }
    }
}
