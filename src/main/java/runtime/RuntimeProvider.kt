package runtime

import app.download.RuntimeFlags

object RuntimeProvider : RuntimeContext() {

    /**
     * The registry is used only when the switch is on and returns non-null; otherwise the default
     * implementation is returned.
     */
    override fun <T> getService(clazz: Class<T>, defaultImpl: Any?): T? {
        if (RuntimeFlags.adRuntimeEnabled.get()) {
            RuntimeRegistry.implementations.get(clazz, defaultImpl)?.let {
                return it
            }
        }
        return super.getService(clazz, defaultImpl)
    }

}
