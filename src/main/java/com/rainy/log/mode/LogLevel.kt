/*
 * The five levels rise with severity, so comparing level ranks them: WARN (5) outranks INFO (4).
 */
package com.rainy.log.mode

/**
 * Log levels; level is the android.util.Log priority.
 */
enum class LogLevel(val level: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6)
}
