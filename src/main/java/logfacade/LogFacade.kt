/*
 * Forwards error messages to Logger.log at ERROR level.
 */
package logfacade

import com.rainy.log.mode.LogLevel
import logging.Logger

/**
 * The static front the code logs through; it hands each message to Logger.log.
 */
object LogFacade {
    /**
     * JvmStatic lets Java call LogFacade.e directly, without going through INSTANCE.
     */
    @JvmStatic
    fun e(msg: String) {
        Logger.log(LogLevel.ERROR, "%s", msg)
    }
}
