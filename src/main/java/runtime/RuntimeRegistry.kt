/*
 * A process-wide registry. register stores an implementation for each interface class, and get
 * returns it, or the given default, cast to that class.
 */
package runtime

import java.util.concurrent.ConcurrentHashMap

/**
 * Where the host runtime registers its services; the providers look them up through runtimeContext.
 */
object RuntimeRegistry {
    @JvmField
    val implementations = RuntimeServices()

    @JvmField
    val runtimeContext: RuntimeContext = RuntimeProvider
}

/**
 * Runtime services by the interface they implement.
 */
class RuntimeServices {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(clazz: Class<T>, impl: T) {
        // A second register for the same class replaces the first.
        services[clazz] = impl
    }

    /**
     * A stored or default object of another type throws ClassCastException; null stays null.
     */
    fun <T> get(clazz: Class<T>, defaultImpl: Any?): T? = clazz.cast(services[clazz] ?: defaultImpl)
}

open class RuntimeContext {
    val services: RuntimeServices
        get() = RuntimeRegistry.implementations

    /**
     * Without a runtime only the default implementation is at hand.
     */
    open fun <T> getService(clazz: Class<T>, defaultImpl: Any?): T? = clazz.cast(defaultImpl)
}
