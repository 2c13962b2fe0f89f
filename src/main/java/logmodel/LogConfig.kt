/*
 * An immutable pair: an optional tag prefix and a log level.
 */
package logmodel

import com.rainy.log.mode.LogLevel

class LogConfig(val tagPrefix: String?, val minLevel: LogLevel)
