/*
 * Holds one version's log entry as a version string, a date string and the log text.
 */
package com.talvatia.pay.kds.model

data class AppLog(var version: String, var date: String, var log: String)
