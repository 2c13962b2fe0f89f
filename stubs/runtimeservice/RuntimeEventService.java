// Stand-in for the host runtime's event service interface: the runtime that would implement it is not part of this project.
package runtimeservice;

import downloadevent.AdEventModel;

public interface RuntimeEventService {
    void onEvent(AdEventModel event);

    void onEventV3(AdEventModel event);
}
