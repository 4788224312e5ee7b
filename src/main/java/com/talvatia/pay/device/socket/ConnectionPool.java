/*
 * Keeps idle MinaTcpClient connections in a deque so they can be taken back by host and port, and
 * closes those left idle longer than the keep-alive span. putConnection adds a connection and, if
 * no cleaner is looping, submits cleanRunnable, which calls clean repeatedly and waits between
 * passes on the pool's monitor. The cleaner clears its flag and stops once clean reports that no
 * connection survives. getConnection removes and hands out the first matching connection.
 */
package com.talvatia.pay.device.socket;

import com.talvatia.pay.device.utils.Log;

import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class ConnectionPool {
    private final String TAG = "ConnectionPool";
    private static ConnectionPool instance = null;
    /**
     * Creates the shared pool on the first call, under a class lock; its keep-alive of 20000 is
     * compared against millisecond differences in clean.
     */
    public static ConnectionPool getInstance() {
        synchronized (ConnectionPool.class) {
            if (instance == null)
                instance = new ConnectionPool(20000);
        }
        return instance;
    }

    /**
     * A LinkedBlockingDeque has weakly consistent iterators, so clean on the cleaner thread and
     * getConnection may iterate and remove at the same time.
     */
    Deque<MinaTcpClient> stockConnectionQuene = new LinkedBlockingDeque<>();
    /**
     * 是否已经执行了清理的输出线程
     */
    private boolean cleanPrintRunnbleFlag = false;
    /**
     * 空闲连接保活时长，超过后关闭连接
     */
    private int keelAlive = 1 * 60;
    private ExecutorService executorService = Executors.newCachedThreadPool();

    public ConnectionPool(int keelAlive) {
        this.keelAlive = keelAlive;
    }

    /**
     * Removes and closes every connection idle longer than keelAlive, and returns how long until
     * the longest-idle survivor would expire, or -1 when no connection survives. For example,
     * keelAlive 20000 with survivors idle 5000 and 12000 gives maxIdle 12000 and returns 8000.
     */
    private long clean(long now) {
        Iterator<MinaTcpClient> iterator = stockConnectionQuene.iterator();
        long maxIdle = -1;
        while (iterator.hasNext()) {
            MinaTcpClient exchange = iterator.next();
            long idle = now - exchange.usedTime;
            if (idle > keelAlive) {
                Log.i(TAG, "  host : " + exchange.host + "  超时关闭 ");
                iterator.remove();
                exchange.close();
            }else {
                if (maxIdle < idle) {
                    maxIdle = idle;
                }
            }
        }
        return maxIdle > 0 ? keelAlive - maxIdle : maxIdle;
    }

    /**
     * Synchronized on the pool, the same monitor cleanRunnable waits on; the flag keeps a second
     * cleaner from being submitted while one is still looping.
     */
    public synchronized void putConnection(final MinaTcpClient stockExchange) {
        Log.i(TAG, "    添加新的socket    host: " + stockExchange.host);
        stockConnectionQuene.add(stockExchange);
        if (!cleanPrintRunnbleFlag) {
            cleanPrintRunnbleFlag = true;
            executorService.submit(cleanRunnable);
        }
    }
    private Runnable cleanRunnable = new Runnable()

    {
        @Override
        public void run() {
            while (true) {
                long nextCheck = clean(System.currentTimeMillis());
                // -1 means nothing was left in the deque, so the cleaner ends and the next
                // putConnection submits a fresh one.
                if (-1 == nextCheck) {
                    cleanPrintRunnbleFlag = false;
                    break;
                }
                if (nextCheck > 0) {
                    synchronized (ConnectionPool.this) {
                        try {
                            Log.i(TAG, "  nextCheckTime  : " + nextCheck);
                            // Releases the pool monitor while sleeping until the longest-idle
                            // connection is due to expire, then loops to clean again.
                            ConnectionPool.this.wait(nextCheck);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
            }
        }
    };

    /**
     * Linear scan; the matched connection is removed, so only one caller holds it until it is put
     * back; returns null when no connection matches.
     */
    public MinaTcpClient getConnection(String host, int port) {
        Iterator<MinaTcpClient> iterator = stockConnectionQuene.iterator();
        while (iterator.hasNext()) {
            MinaTcpClient exchange = iterator.next();
            if (exchange.isConnectionAction(host, port)) {
                Log.i(TAG, "    可以复用   ");
                iterator.remove();
                return exchange;
            }
        }
        return null;
    }

}
