/*
 * Sends one message, built from JSON by the chosen data type's builder, to a list of scales and
 * reports progress through a CommListener. A write or delete call clears the previous connections,
 * encodes the message as UTF-8, creates one ScaleConnection per valid, unique host and port, and
 * hands each the same payload to run on a shared thread pool. It then sets writeBusy and starts a
 * timer that polls every connection's busy flag. Once all are idle, the timer fires
 * EVT_COMM_WRITE_ALL_END and clears writeBusy. Error codes are kept both here for the whole
 * operation and per connection, and getWriteErrorCode merges them.
 */
package com.mt.rt.aoapi;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * AOScale provides methods to delete and save items to one or more scales.
 */
public class AOScale {
    /**
     * Event ids passed to CommListener.onEvent; events raised by a connection carry the scale host
     * as the message, and events raised in this class carry a short "writeapi-n" tag instead.
     */
    public static final int EVT_COMM_TRANSMITION_BEGIN = 1;
    public static final int EVT_COMM_TRANSMITION_END = 2;
    public static final int EVT_COMM_WRITE_ALL_END = 3;
    public static final int EVT_COMM_WRITE_DATA_TOOLONG = 4;
    public static final int EVT_COMM_SCALE_REPORT_ERROR = 5;
    public static final int EVT_COMM_SENDDATA_SECCESS = 6;
    public static final int EVT_COMM_SENDDATA_EXCEPTION = 8;
    public static final int EVT_COMM_RECVDATA_UNCOMPLETE = 10;
    public static final int EVT_COMM_RECVDATA_UNKNOWN = 11;
    public static final int EVT_COMM_RECVDATA_EXCEPTION = 12;
    public static final int EVT_COMM_RECVDATA_TIMEOUT = 13;
    @Deprecated
    public static final int EVT_SOCKET_OPEN_FAILED = 14;
    public static final int EVT_SOCKET_CONNECT_FAILED = 15;
    public static final int EVT_SOCKET_CONNECT_EXCEPTION = 16;
    public static final int EVT_SOCKET_DISCONNECT_EXCEPTION = 17;
    public static final int EVT_PARSE_JSON_EXCEPTION = 19;
    public static final int EVT_GENERAL_EXCEPTION = 20;
    public static final int EVT_SCALE_COUNT_IS_FULL = 21;

    public static final int E_XML_ERR_PARSING_MSG_HEADER                = 1001;
    public static final int E_XML_ERR_PARSING_ARTS_HEADER               = 1002;
    public static final int E_XML_ERR_PARSING_MSGTYPE_VALUE             = 1003;
    public static final int E_XML_ERR_INVALID_MSGTYPE_VALUE             = 1004;
    public static final int E_XML_ERR_SERVICE_NOT_AVAILABLE             = 1005;
    public static final int E_XML_ERR_PARSING_ACTIONCODE_ATTR           = 1006;
    public static final int E_XML_ERR_PARSING_ACTIONCODE_VALUE          = 1007;
    public static final int E_XML_ERR_INVALID_ACTIONCODE_VALUE          = 1008;
    public static final int E_XML_ERR_PARSING_TYPE                      = 1009;
    public static final int E_XML_ERR_INVALID_TYPE                      = 1010;
    public static final int E_XML_ERR_PARSING_DEVICETIME                = 1011;
    public static final int E_XML_ERR_PARSING_FIRMWARE_FILE             = 1012;
    public static final int E_XML_ERR_PARSING_FILE                      = 1013;
    public static final int E_XML_ERR_READING_CONFIG_VALUE              = 1014;
    public static final int E_XML_ERR_WRITING_CONFIG_VALUE              = 1015;
    public static final int E_XML_ERR_PARSING_OBJECT                    = 1016;
    public static final int E_XML_ERR_INVALID_PASSCODE_VALUE            = 1017;
    public static final int E_XML_ERR_INVALID_OBJECT_RANGE              = 1018;
    public static final int E_XML_ERR_NO_TICKET_TYPE_IN_TLOG            = 1019;
    public static final int E_XML_ERR_NO_DEVICEMAP_TYPE_IN_TLOG         = 1020;
    public static final int E_XML_ERR_NO_VENDORCONTEXT_TYPE_IN_TLOG     = 1021;
    public static final int E_XML_ERR_NETWORK_TIMEOUT                   = 1022;
    public static final int E_XML_ERR_ACCESS_DENIED                     = 1023;
    public static final int E_XML_ERR_SALES_JOURNAL_PRINT               = 1024;

    private static final String TAG = AOScale.class.getSimpleName();
    /**
     * UTF-8 bytes of the last built message; the same array is handed to every connection of an
     * operation.
     */
    private byte[] payloadBytes              = null;
    private List<ScaleConnection> connections   = null;
    private CommListener listener               = null;
    /**
     * Limit that addConnection compares the current list size against before adding another
     * connection.
     */
    private int maxConnections                  = 8;
    /**
     * Set at the end of runOperation and cleared by the idle-poll timer or by cleanup; while it is
     * set, write and delete return without doing anything.
     */
    private boolean writeBusy                   = false;
    /**
     * Operation-wide error; when non-zero, getWriteErrorCode reports it for every connection in
     * place of their own codes.
     */
    private int errorCode                       = 0;
    private ScheduledThreadPoolExecutor timerExecutor = null;

    private enum Operation {
        WRITE,
        DELETE
    }

    /**
     * The listener may be null; every notification in this class and in ScaleConnection checks for
     * null before calling it.
     */
    public AOScale(CommListener listener) {
        this.connections = new ArrayList<ScaleConnection>();
        this.listener = listener;
    }

    /**
     * Use {@link Handler} instead of {@link CommListener} to monitor events.
     * @param handler - an activity {@link Handler}
     */
    public AOScale(final Handler handler) {
        this.connections = new ArrayList<ScaleConnection>();
        // Each event becomes a new Message with what set to the event id and obj set to the host
        // or tag string, delivered through the handler's looper.
        this.listener = new CommListener() {
            @Override
            public void onEvent(final int id, final String message) {
                Message msg = new Message();
                msg.what = id;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        };
    }

    /**
     * Clean up the instance, release all resources and close all threads.<br>
     * When {@code AOScale} instance is no longer needed, clients MUST call
     * the method once.
     */
    public void cleanup() {
        // The timer is stopped first so it no longer polls the connection list while that list is
        // being cleared.
        stopTimer();
        this.writeBusy = false;
        this.errorCode = 0;
        for(int i = 0; i < this.connections.size(); i++) {
            ScaleConnection conn = this.connections.get(i);
            // disconnect2 closes the socket only when connected, but it raises
            // EVT_COMM_TRANSMITION_END for every connection in the list.
            conn.disconnect2();
        }
        this.connections.clear();
        // The executor is static, so this shuts it down for every AOScale instance; a later send
        // creates a new one through getExecutor.
        ScaleConnection.shutdownExecutor();
        return;
    }

    /**
     * Delete items from scale
     * @param ipList - Pair<String, Integer> list of IP address and port number
     * @param datatype - data type to be deleted.
     * @param currentData - data to be deleted.
     */
    public void delete(List<Pair<String, Integer>> ipList, DataType datatype, JSONObject currentData) {
        runOperation(ipList, datatype, Operation.DELETE, currentData);
        return;
    }

    /**
     * Get write error codes of last write operation
     *<p>
     * @return List of integer error codes, one for each scale connection of the last operation
     */
    public List<Integer> getWriteErrorCode() {
        // Returns one code per connection in list order, so the list is empty when an operation
        // stopped before any connection was added, for example with a too-long payload, even
        // though errorCode is set. The operation-wide errorCode wins; next comes the scale's own
        // rejection number when the connection failed with EVT_COMM_SCALE_REPORT_ERROR; otherwise
        // the connection's errorCode is used, which is 0 on success.
        List<Integer> codes = new ArrayList<Integer>();
        for(ScaleConnection conn : this.connections) {
            if(this.errorCode != 0) {
                codes.add(this.errorCode);
            } else if(conn.errorCode == EVT_COMM_SCALE_REPORT_ERROR) {
                // Scale rejected and return its code
                codes.add(conn.rejectCode);
            } else {
                // ScaleConnection errors
                codes.add(conn.errorCode);
            }
        }
        return codes;
    }

    /**
     * Check whether there is scale in the process of write data.
     *<p>
     * @return true if system is doing write operation, returns false otherwise
     */
    public boolean isWriteBusy() {
        return this.writeBusy;
    }

    /**
     * Save items to scale
     * @param ipList - Pair<String, Integer> list of IP address and port number
     * @param datatype - data type to be saved.
     * @param currentData - data to be saved.
     */
    public void write(List<Pair<String, Integer>> ipList, DataType datatype, JSONObject currentData) {
        runOperation(ipList, datatype, Operation.WRITE, currentData);
        return;
    }

    private boolean isValidIp(String ip) {
        if(ip == null || ip.length() < 7 || ip.length() > 15) {
            return false;
        }
        // The pattern describes four dot-separated octets, the first 1-255 and the others 0-255;
        // find() succeeds if such a run appears anywhere in the string.
        String ipRegex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern ipPattern = Pattern.compile(ipRegex);
        Matcher m = ipPattern.matcher(ip);
        return m.find();
    }

    private void stopTimer() {
        if(this.timerExecutor != null) {
            // shutdownNow cancels the periodic task; the field is nulled so stopTimer can be
            // called again safely and startWriteEndTimer builds a fresh executor.
            this.timerExecutor.shutdownNow();
            this.timerExecutor = null;
        }
    }

    /**
     * Returns null for null or empty text and also when encoding throws, so callers must handle
     * null. String.getBytes returns a new array, so callers may modify the result.
     */
    protected static byte[] getUtf8Bytes(String text) {
        if(text == null || "".equalsIgnoreCase(text)) {
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = text.getBytes("UTF8");
        } catch (Exception e) {
            MtLog.logError(TAG, e, "getUTF8Bytes() exception");
        }
        return bytes;
    }

    private void startWriteEndTimer() {
        stopTimer();
        // The first check runs after 500 ms and then every 1000 ms; for example, connections that
        // finish at 2.3 s are seen idle at the 2.5 s tick.
        final long firstWait = 500;
        final long nextWait = 1000;
        this.timerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("CheckWriteEndTimer"));
        this.timerExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Runs on the timer thread. stopTimer inside the task shuts down its own executor,
                // so the end event fires once per operation.
                if(AOScale.this.allIdle()) {
                    stopTimer();
                    AOScale.this.writeBusy = false;
                    if(AOScale.this.listener != null) AOScale.this.listener.onEvent(EVT_COMM_WRITE_ALL_END, "writeapi-2");
                }
            }
        }, firstWait, nextWait, TimeUnit.MILLISECONDS);
        return;
    }

    private boolean addConnection(String host, int port) {
        // Accepted ports are 1 to 65534. Invalid entries are skipped silently, without an event
        // and without changing errorCode.
        if(port <= 0 || port >= 65535 || !isValidIp(host)) {
            return false;
        }
        // Once the list is full, errorCode is set, so getWriteErrorCode reports
        // EVT_SCALE_COUNT_IS_FULL for every connection of this operation.
        if(this.connections.size() > this.maxConnections) {
            this.errorCode = EVT_SCALE_COUNT_IS_FULL;
            if(this.listener != null) this.listener.onEvent(EVT_SCALE_COUNT_IS_FULL, "writeapi-1");
            return false;
        }
        // Duplicate host and port pairs are dropped, so each scale receives the payload once per
        // operation.
        Iterator<ScaleConnection> it = this.connections.iterator();
        while (it.hasNext()) {
            ScaleConnection conn = it.next();
            if(conn.host.equals(host) && conn.port == port) {
                // already in list
                return false;
            }
        }
        ScaleConnection connection = new ScaleConnection(host, port, this.listener);
        this.connections.add(connection);
        return true;
    }

    /**
     * Returns true for an empty list, so an operation with no connections ends at the first timer
     * tick.
     */
    private boolean allIdle() {
        Iterator<ScaleConnection> it = this.connections.iterator();
        while (it.hasNext()) {
            ScaleConnection conn = it.next();
            if(conn.busy) {
                return false;
            }
        }
        return true;
    }

    private void runOperation(List<Pair<String, Integer>> ipList, DataType datatype, Operation op, JSONObject currentData) {
        // A second write or delete while one is in progress is ignored with no event; callers can
        // check isWriteBusy first.
        if(this.writeBusy) {
            return;
        }
        // The previous operation's connections are discarded so that getWriteErrorCode reflects
        // only this operation.
        this.connections.clear();
        this.errorCode = 0;
        String message = null;
        try {
            if(op == Operation.WRITE) {
                // A builder exception leaves message null, so the event is raised and the method
                // returns before any connection is made, without setting writeBusy.
                message = datatype.dt.buildUpdate(currentData);
            } else if(op == Operation.DELETE) {
                message = datatype.dt.buildDelete(currentData);
            }
        } catch (Exception e) {
            MtLog.logError(TAG, e, e.getMessage());
            this.errorCode = EVT_PARSE_JSON_EXCEPTION;
            if(this.listener != null) this.listener.onEvent(EVT_PARSE_JSON_EXCEPTION, "writeapi-4");
        }
        if(message == null) {
            return;
        }
        try {
            this.payloadBytes = message.getBytes("UTF8");
            // Payloads over 145000 bytes are refused before any connection is created.
            if(this.payloadBytes.length > 145000) {
                this.errorCode = EVT_COMM_WRITE_DATA_TOOLONG;
                if(this.listener != null) this.listener.onEvent(EVT_COMM_WRITE_DATA_TOOLONG, "writeapi-5");
                return;
            }
            // Create connection object(s) and send message
            for (Pair<String, Integer> ipPort : ipList) {
                // Invalid or duplicate entries are dropped here, so the connection list can be
                // shorter than ipList.
                addConnection(ipPort.first, ipPort.second);
            }
            for(ScaleConnection conn : this.connections) {
                // send only queues work on the shared pool, so this loop returns before any scale
                // has been contacted.
                conn.send(this.payloadBytes);
            }
        } catch (Throwable e) {
            MtLog.logError(TAG, e, e.getMessage());
            this.errorCode = EVT_GENERAL_EXCEPTION;
            if(this.listener != null) this.listener.onEvent(EVT_GENERAL_EXCEPTION, "writeapi-6");
        }
        // Also reached after EVT_GENERAL_EXCEPTION, so the timer still runs and clears writeBusy
        // once every connection created so far is idle.
        this.writeBusy = true;
        this.startWriteEndTimer();
        return;
    }
}
