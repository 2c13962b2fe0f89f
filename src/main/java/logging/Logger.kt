/*
 * Logger is a single shared log handler. log filters calls by config.minLevel, finds the first
 * stack frame outside Logger, LogHandler and LogFacade, and formats the message. It then hands a
 * LogRecord to every printer in listeners, holding the caller's file, method and line plus the
 * process, current thread and main thread ids. e only delegates to LogFacade.
 */
package logging

import android.os.Looper
import android.os.Process
import android.text.TextUtils
import com.rainy.log.mode.LogLevel
import logapi.LogHandler
import logapi.LogcatPrinter
import logapi.LogPrinter
import logfacade.LogFacade
import logmodel.LogConfig
import logmodel.LogRecord

object Logger : LogHandler {

    private var config: LogConfig = LogConfig(null, LogLevel.DEBUG)

    @JvmStatic
    fun getConfig(): LogConfig {
        return config
    }

    /**
     * The facade that the code calls.
     */
    @JvmStatic
    fun e(msg: String) {
        LogFacade.e(msg)
    }

    @JvmStatic
    fun buildFileName(stackTrace: Array<StackTraceElement>, stackTraceIndex: Int): String {
        // The prefix is joined to the file name with no separator: prefix Dl and file Task.kt give
        // DlTask.kt. A null or empty prefix gives just the file name.
        val commonPrefix = getConfig().tagPrefix
        val fileName = stackTrace[stackTraceIndex].fileName
        return if (!TextUtils.isEmpty(commonPrefix)) {
            "$commonPrefix$fileName"
        } else {
            fileName
        }
    }

    @JvmStatic
    fun log(level: LogLevel, format: String, vararg args: Any?) {
        try {
            // Calls below config.minLevel return before the stack trace is captured.
            if (level.level < config.minLevel.level) {
                return
            }
            val stackTrace = Thread.currentThread().stackTrace
            // Starts at this call's own frame and skips frames of Logger, LogHandler and LogFacade,
            // so the index lands on the caller.
            var stackTraceIndex = stackTrace.indexOfFirst { it.className == Logger::class.java.name }
            while (stackTraceIndex < stackTrace.size) {
                val className = stackTrace[stackTraceIndex].className
                if (className == Logger::class.java.name ||
                    className == LogHandler::class.java.name ||
                    className == LogFacade::class.java.name
                ) {
                    stackTraceIndex++
                } else {
                    break
                }
            }
            // 找不到日志类以外的调用帧时为 -1
            stackTraceIndex = if (stackTraceIndex < stackTrace.size) stackTraceIndex else -1
            // A format string that does not match args throws here, and the catch below absorbs
            // it, so nothing is printed for that call.
            val logContent = String.format(format, *args)
            for (listener in listeners) {
                // An empty message is replaced by a fixed placeholder text, so printers never
                // receive empty content.
                listener.print(
                    LogRecord(
                        // 如果logContent为空也仍然强制打印debug日志
                        if (logContent.isEmpty()) LogLevel.DEBUG else level,
                        buildFileName(stackTrace, stackTraceIndex),
                        stackTrace[stackTraceIndex].fileName,
                        stackTrace[stackTraceIndex].methodName,
                        stackTrace[stackTraceIndex].lineNumber,
                        Process.myPid(),
                        Thread.currentThread().id,
                        Looper.getMainLooper().thread.id,
                        if (logContent.isEmpty()) "this is empty content" else logContent
                    )
                )
            }
        } catch (throwable: Throwable) {
            // 日志不能抛出异常
            throwable.message
        }
    }

    /**
     * Being a LinkedHashSet, it keeps printers in the order they were added and ignores
     * duplicates. It starts with a LogcatPrinter.
     */
    @JvmField
    val listeners = linkedSetOf<LogPrinter>(LogcatPrinter())

}
