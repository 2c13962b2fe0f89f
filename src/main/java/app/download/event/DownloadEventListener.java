/*
 * Declares two event sinks, onEvent and onEventV3, each taking one AdEventModel.
 */
package app.download.event;

import downloadevent.AdEventModel;

/**
 * Listens to the library's download events: the host's event sink, injected at the start.
 */
public interface DownloadEventListener {
    void onEvent(AdEventModel event);

    void onEventV3(AdEventModel event);
}
