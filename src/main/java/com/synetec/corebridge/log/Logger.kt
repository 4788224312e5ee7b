/*
 * Writes formatted log lines at six severity levels through one replaceable handler. getLogger
 * creates and caches a logger per tag, and each logging call passes through output. output drops
 * records below the global level, builds "<tag> message" text, and hands it to the handler with
 * the fixed header as the Android tag. The default handler maps each level to the matching
 * android.util.Log method, with or without the throwable. Level and handler are process-wide, so
 * changing either affects every logger.
 */
package com.synetec.corebridge.log

import android.text.TextUtils
import android.util.Log

/**
 * 日志统一格式
 */
class Logger private constructor(private var tagName: String) {

    /**
     * Detail records use the verbose level, so they pass only while the global level is
     * LEVEL_VERBOSE.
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

    fun info(message: String, vararg args: Any) {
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

    fun fatal(tr: Throwable, message: String, vararg args: Any) {
        output(LEVEL_FATAL, tagName, tr, message, *args)
    }

    /**
     * Receives every record that passes the level filter; replacing it through setLoggerHandler
     * redirects all loggers.
     */
    interface LoggerHandler {
        fun onOutput(level: Int, tag: String, message: String, tr: Throwable?)
    }

    companion object {

        /**
         * Output all log
         */
        const val LEVEL_VERBOSE: Int = 0

        /**
         * Output log >= LEVEL_DEBUG
         */
        const val LEVEL_DEBUG: Int = 1

        /**
         * Output log >= LEVEL_INFO
         */
        const val LEVEL_INFO: Int = 2

        /**
         * Output log >= LEVEL_WARN
         */
        const val LEVEL_WARN: Int = 3

        /**
         * Output log >= LEVEL_ERROR
         */
        const val LEVEL_ERROR: Int = 4

        /**
         * Output log >= LEVEL_FATAL
         */
        const val LEVEL_FATAL: Int = 5

        /**
         * Close all log output
         */
        const val LEVEL_CLOSE: Int = 10

        /**
         * Global threshold shared by all loggers; any record whose level is below it is dropped.
         */
        private var sLogLevel = LEVEL_VERBOSE

        /**
         * Negative levels are ignored; LEVEL_CLOSE (10) is above the highest level, 5, so it
         * silences every record.
         */
        fun setLogLevel(level: Int) {
            if (level >= 0) {
                sLogLevel = level
            }
        }

        /**
         * Used as the Android tag of every record, so the per-logger tag appears only in the
         * message text.
         */
        private const val HEAD = "[corebridge-api]"

        private val CACHED_LOGGER = mutableMapOf<String, Logger>()
        /**
         * Levels other than 0 to 5 match no branch and are dropped without output.
         */
        private var sLoggerHandler: LoggerHandler = object : LoggerHandler {
            override fun onOutput(level: Int, tag: String, message: String, tr: Throwable?) {
                if (tr != null) {
                    when (level) {
                        LEVEL_VERBOSE -> Log.v(tag, message, tr)
                        LEVEL_DEBUG -> Log.d(tag, message, tr)
                        LEVEL_INFO -> Log.i(tag, message, tr)
                        LEVEL_WARN -> Log.w(tag, message, tr)
                        LEVEL_ERROR -> Log.e(tag, message, tr)
                        LEVEL_FATAL -> Log.wtf(tag, message, tr)
                    }
                } else {
                    when (level) {
                        LEVEL_VERBOSE -> Log.v(tag, message)
                        LEVEL_DEBUG -> Log.d(tag, message)
                        LEVEL_INFO -> Log.i(tag, message)
                        LEVEL_WARN -> Log.w(tag, message)
                        LEVEL_ERROR -> Log.e(tag, message)
                        LEVEL_FATAL -> Log.wtf(tag, message)
                    }
                }
            }
        }

        fun setLoggerHandler(handler: LoggerHandler) {
            sLoggerHandler = handler
        }

        /**
         * Synchronized so concurrent callers with the same tag share one cached instance; loggers
         * are never evicted.
         */
        fun getLogger(tagName: String): Logger {
            synchronized(CACHED_LOGGER) {
                if (!CACHED_LOGGER.containsKey(tagName)) {
                    val logger = Logger(tagName)
                    CACHED_LOGGER[tagName] = logger
                    return logger
                }
                return CACHED_LOGGER[tagName]!!
            }
        }

        /**
         * The tag is the simple name of the given class.
         */
        fun getLogger(clazz: Class<*>): Logger {
            // Anonymous classes have an empty simple name, which the init block turns into
            // "[Logger]".
            return getLogger(clazz.simpleName)
        }

        private fun output(
            level: Int,
            tagName: String,
            tr: Throwable?,
            message: String,
            vararg args: Any
        ) {
            // Example: with the level set to LEVEL_INFO (2), debug (1) is skipped before any
            // formatting, while warn (3) is built and emitted.
            if (level >= sLogLevel) {
                val msg = buildMessage(tagName, message, *args)
                sLoggerHandler.onOutput(level, HEAD, msg, tr)
            }
        }

        /**
         * Example: tag "Net", message "code %d" and arg 5 give "<Net> code 5"; without args the
         * message is used verbatim, so a stray % is not parsed.
         */
        private fun buildMessage(tagName: String, message: String, vararg args: Any): String {
            val s = StringBuilder().append("<").append(tagName).append("> ")
            var msg: String = message
            if (args.isNotEmpty()) {
                msg = String.format(message, *args)
            }
            return s.append(msg).toString()
        }
    }

    /**
     * An empty tag is replaced here, but getLogger still caches the logger under the key it was
     * given.
     */
    init {
        if (TextUtils.isEmpty(tagName)) {
            this.tagName = "[Logger]"
        }
    }
}
