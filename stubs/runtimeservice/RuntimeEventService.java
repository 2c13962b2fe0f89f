// Stand-in for the host runtime's event service interface: the runtime that would implement it is not part of this project.
package runtimeservice;

public interface RuntimeEventService {
    void onEvent();

    void onEventV3();
}
