/*
 * Hands out one logger per tag and sends each message through one level threshold and one output
 * handler, both shared by every logger. Each level method passes its level and tag to output,
 * which drops calls below the threshold and formats the text as "<tag> message". The text then
 * goes to the handler, whose Android log tag is always HEAD. The default handler maps each level
 * to the matching android.util.Log call, and setLogLevel and setLoggerHandler change behaviour for
 * loggers already handed out.
 */
package com.synetec.omnidriver.log

import android.text.TextUtils
import android.util.Log
import kotlin.jvm.JvmMultifileClass

/**
 * The constructor is private, so instances come only from getLogger and its per-tag cache.
 */
class Logger private constructor(tagName: String?) {
    companion object {
        private const val HEAD = "[omnidriver-api]"

        /**
         * Verbose 日志
         */
        const val LEVEL_VERBOSE = 0

        /**
         * Debug 日志
         */
        const val LEVEL_DEBUG = 1

        /**
         * Info 日志
         */
        const val LEVEL_INFO = 2

        /**
         * Warning 日志
         */
        const val LEVEL_WARN = 3

        /**
         * Error 日志
         */
        const val LEVEL_ERROR = 4

        /**
         * Fatal 日志
         */
        const val LEVEL_FATAL = 5

        /**
         * 关闭日志
         */
        const val LEVEL_CLOSE = 10

        /**
         * A message passes when its level is at least this value; LEVEL_CLOSE (10) is above every
         * level, so it drops all output.
         */
        private var sLogLevel = LEVEL_VERBOSE

        /**
         * 默认日志输出Handler
         */
        private var sLoggerHandler: LoggerHandler = object : LoggerHandler {
            // A level outside 0 to 5 matches neither when block and prints nothing; a non-null tr
            // picks the overloads that also log the stack trace.
            override fun onOutput(level: Int, tag: String, message: String, tr: Throwable?) {
                if (tr != null) {
                    when (level) {
                        LEVEL_FATAL -> Log.wtf(tag, message, tr)
                        LEVEL_ERROR -> Log.e(tag, message, tr)
                        LEVEL_WARN -> Log.w(tag, message, tr)
                        LEVEL_INFO -> Log.i(tag, message, tr)
                        LEVEL_DEBUG -> Log.d(tag, message, tr)
                        LEVEL_VERBOSE -> Log.v(tag, message, tr)
                    }
                } else {
                    when (level) {
                        LEVEL_FATAL -> Log.wtf(tag, message)
                        LEVEL_ERROR -> Log.e(tag, message)
                        LEVEL_WARN -> Log.w(tag, message)
                        LEVEL_INFO -> Log.i(tag, message)
                        LEVEL_DEBUG -> Log.d(tag, message)
                        LEVEL_VERBOSE -> Log.v(tag, message)
                    }
                }
            }
        }

        /**
         * Access is guarded by synchronizing on the map itself, and entries are never removed.
         */
        private val CACHED_LOGGER:MutableMap<String,Logger> = mutableMapOf()

        /**
         * Calling getLogger("Net") twice returns the same instance, even from different threads,
         * because getOrPut runs under the lock.
         */
        fun getLogger(tagName: String): Logger =
            synchronized(CACHED_LOGGER) {
                CACHED_LOGGER.getOrPut(tagName) {
                    Logger(tagName)
                }
            }

        /**
         * The tag is the simple name of the given class.
         */
        fun getLogger(clazz: Class<*>) = getLogger(clazz.simpleName)



        /**
         * 设置 LoggerHandler
         *
         * @param handler
         */
        fun setLoggerHandler(handler: LoggerHandler) {
            // Every logger reads this field on each call, so cached loggers switch to the new
            // handler at once.
            sLoggerHandler = handler
        }

        /**
         * 设置日志输出 Level
         *
         * @param level
         */
        fun setLogLevel(level: Int) {
            // Negative values are ignored; for example, setLogLevel(3) keeps warn, error and fatal
            // and drops info.
            if (level >= 0) {
                sLogLevel = level
            }
        }

        private fun output(level: Int, tag: String, tr: Throwable?, message: String, vararg args: Any) {
            // The threshold is checked before formatting, so dropped messages never call
            // String.format.
            if (level >= sLogLevel) {
                val log = buildMessage(tag, message, *args)
                // The per-logger tag appears only inside the message text.
                sLoggerHandler.onOutput(level, HEAD, log, tr)
            }
        }

        private fun buildMessage(tag: String, message: String, vararg args: Any): String {
            var msg = message
            val builder = StringBuilder()
                .append("<")
                .append(tag).append(">")
                .append(" ")
            // Without args the message is used as it is, so a literal % is fine. With args, for
            // example tag "Net", "sent %d bytes" and 12, the result is "<Net> sent 12 bytes".
            if (args.isNotEmpty()) {
                msg = String.format(msg, *args)
            }
            builder.append(msg)

            return builder.toString()

        }
    }

    /**
     * 日志输出 Handler
     */
    interface LoggerHandler {
        /**
         * Through output, tag is always HEAD.
         */
        fun onOutput(level: Int, tag: String, message: String, tr: Throwable?)
    }

    /**
     * A null or empty tag becomes "[Logger]", so the !! runs only on a non-empty string.
     */
    private var tagName = if (TextUtils.isEmpty(tagName)) "[Logger]" else tagName!!

    /**
     * The detail methods log at LEVEL_VERBOSE.
     */
    fun detail(message: String, vararg args: Any) {
        output(LEVEL_VERBOSE, tagName, null, message, *args)
    }

    fun detail(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_VERBOSE, tagName, tr, message, *args)
    }

    fun debug(message: String, vararg args: Any) {
        output(LEVEL_DEBUG, tagName, null, message, *args)
    }

    fun debug(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_DEBUG, tagName, tr, message, *args)
    }

    fun info(message: String, vararg args: Any){
        output(LEVEL_INFO, tagName, null, message, *args)
    }

    fun info(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_INFO, tagName, tr, message, *args)
    }

    fun warn(message: String, vararg args: Any) {
        output(LEVEL_WARN, tagName, null, message, *args)
    }

    fun warn(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_WARN, tagName, tr, message, *args)
    }

    fun error(message: String, vararg args: Any) {
        output(LEVEL_ERROR, tagName, null, message, *args)
    }

    fun error(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_ERROR, tagName, tr, message, *args)
    }

    fun fatal(message: String, vararg args: Any) {
        output(LEVEL_FATAL, tagName, null, message, *args)
    }

    /**
     * The default handler sends fatal messages to Log.wtf.
     */
    fun fatal(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_FATAL, tagName, tr, message, *args)
    }

}
