package com.talvatia.pay.kds.testing;

import org.junit.runner.notification.RunListener;

/**
 * The host's part: Android's runtime sets a default handler for uncaught exceptions before the app
 * starts, and Bugly (started by MyApplication) passes crashes on to it; with none, Bugly ends the
 * JVM. Surefire's listener (pom.xml) sets one that prints them, as the JVM does.
 */
public class RuntimeHandler extends RunListener {
    /**
     * Set when Surefire creates the listener, before any test. It replaces the default handler for
     * the whole JVM.
     */
    public RuntimeHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
}
