/*
 * One output for log records; LogcatPrinter writes them to logcat.
 */
package logapi

import logmodel.LogRecord

interface LogPrinter {
    fun print(record: LogRecord)
}
