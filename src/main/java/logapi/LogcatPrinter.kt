/*
 * Writes one logcat line per record and uses record.level.level as the priority.
 */
package logapi

import android.util.Log
import logmodel.LogRecord

/**
 * Prints each record to logcat under its tag, with the calling method and line.
 */
class LogcatPrinter : LogPrinter {
    override fun print(record: LogRecord) {
        Log.println(record.level.level, record.tag, "${record.method}(${record.fileName}:${record.line}) ${record.content}")
    }
}
