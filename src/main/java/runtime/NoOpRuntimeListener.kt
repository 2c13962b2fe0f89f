/*
 * Implements RuntimeEventService with both methods empty, so any event sent to it is discarded.
 */
package runtime

import downloadevent.AdEventModel
import runtimeservice.RuntimeEventService

/**
 * 空实现监听器
 */
class NoOpRuntimeListener : RuntimeEventService {

    override fun onEventV3(event: AdEventModel) {
    }

    override fun onEvent(event: AdEventModel) {
    }
}
