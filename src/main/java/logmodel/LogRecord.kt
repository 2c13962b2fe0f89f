/*
 * One immutable entry: level, tag, caller position, process and thread ids, and text. Only
 * fileName may be null.
 */
package logmodel

import com.rainy.log.mode.LogLevel

class LogRecord(
    val level: LogLevel,
    val tag: String,
    val fileName: String?,
    val method: String,
    val line: Int,
    val pid: Int,
    val threadId: Long,
    val mainThreadId: Long,
    val content: String
)
