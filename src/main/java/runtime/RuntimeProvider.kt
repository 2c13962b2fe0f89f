package runtime

import runtimecore.RuntimeContext
import runtimecore.RuntimeRegistry
import runtimeservice.RuntimeEventService
import runtimeswitch.RuntimeSwitches

object RuntimeProvider : RuntimeContext() {

    /**
     * Lookup always uses RuntimeEventService, whatever clazz is; the registry is used only when
     * the switch is on and returns non-null.
     */
    override fun <T> getService(clazz: Class<T>, defaultImpl: Any?): T? {
        if (RuntimeSwitches.runtimeEnabled.value) {
            RuntimeRegistry.services.getService(RuntimeEventService::class.java, defaultImpl)?.let {
                return it as T
            }
        }
        return super.getService(RuntimeEventService::class.java, defaultImpl) as T?
    }

}
