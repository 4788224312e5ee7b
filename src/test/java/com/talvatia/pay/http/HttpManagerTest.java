/*
 * Each test first initializes XLog, I18nUtils and the HttpManager singleton, because the status
 * message is translated through I18nUtils. The first test posts to a loopback port where the test
 * starts no server, and checks the failed status it gets back. The second test starts a local HTTP
 * server that answers every path with a 404 page, and checks that a download returns false and
 * tells its listener so.
 */
package com.talvatia.pay.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * How HttpManager reports a server it can't reach. (The cloud's replies are read in the sign-in
 * tests.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {

    @Test
    public void unreachableServerIsANetworkError() {
        XLog.init(LogLevel.ALL);
        I18nUtils.init(RuntimeEnvironment.getApplication());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The callback fills this in, and the loop below waits on it.
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        // Port 1 on loopback has no server started by this test, so the request fails at the
        // connection.
        HttpManager.getInstance().fyPostJsonAsync("http://127.0.0.1:1/kdsServerInfo.action", new HttpParams(), new HttpCallback<Object>() {
            @Override
            public void onResponse(HttpStatus<Object> status) {
                result.set(status);
            }
        });
        // The main looper is idled so that a result delivered through it arrives. The 60-second
        // wall-clock limit keeps a hang from blocking the run; if no result comes, status stays
        // null and the assertions below fail.
        long end = System.currentTimeMillis() + 60_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        HttpStatus status = result.get();
        assertFalse(status.success);
        assertTrue(status.isNetworkError());
        // The expected message is the code -1 in brackets followed by the translated network-error
        // text.
        assertEquals("[-1]" + I18nUtils.getString(R.string.net_error), status.msg);
    }

    @Test
    public void aDownloadAnsweredWithAnErrorPageFails() throws Exception {
        XLog.init(LogLevel.ALL);
        I18nUtils.init(RuntimeEnvironment.getApplication());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back for the URL.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 404 status with a small HTML body, so the download receives a page
        // instead of the file.
        server.createContext("/", exchange -> {
            byte[] page = "<html>Not Found</html>".getBytes();
            exchange.sendResponseHeaders(404, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<Boolean> reported = new AtomicReference<>();
            // The download is synchronous, so both the return value and the listener's report are
            // set by the time the asserts run.
            boolean saved = HttpManager.getInstance().syncDownloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/A1.mp3",
                    RuntimeEnvironment.getApplication().getCacheDir().getPath(), "A1.mp3", new OnDownloadListener() {
                        @Override
                        public void onDownloadStart() {
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                        }

                        @Override
                        public void onDownloadCallback(boolean success, String msg) {
                            reported.set(success);
                        }
                    });
            assertFalse(saved);
            assertFalse(reported.get());
        } finally {
            // Stops with no grace period, even when an assertion failed.
            server.stop(0);
        }
    }
}
