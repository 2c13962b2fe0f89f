package runtime

import runtimeservice.RuntimeEventService

/**
 * 空实现监听器
 */
class NoOpRuntimeListener : RuntimeEventService {

    /**
     * Both callbacks do nothing, so this fits wherever an event service is required.
     */
    override fun onEventV3() {
    }

    override fun onEvent() {
    }
}
