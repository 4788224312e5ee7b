/*
 * Sends one payload to one scale over a TCP socket and waits for its XML response, on a thread
 * from a pool shared by all connections. send queues a WriteRunnable, which sets busy, connects
 * with a non-blocking channel, and writes the payload in chunks. It then reads until
 * checkResponseXml2 classifies the reply, disconnects, and clears busy. failWith records each
 * failure in errorCode and raises the matching AOScale event with the host as message; a scale
 * rejection also stores the scale's number in rejectCode. AOScale reads busy, errorCode and
 * rejectCode to report completion and results.
 */
package com.mt.rt.aoapi;

import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScaleConnection {
    private final static String TAG = "b";
    /**
     * Static pool shared by every connection of every AOScale; getExecutor creates it lazily and
     * shutdownExecutor drops it.
     */
    private static ThreadPoolExecutor sharedExecutor = null;
    private Selector selector               = null;
    private SocketChannel channel        = null;
    private boolean connected               = false;
    private ByteBuffer sendBuffer           = null;
    private ByteBuffer receiveBuffer        = null;

    protected String host;
    protected int port;
    private CommListener listener       = null;
    /**
     * busy is true from the start of WriteRunnable.run until its finally block; AOScale's timer
     * reads it from another thread.
     */
    protected boolean busy              = false;
    protected int errorCode             = 0;
    /**
     * Holds the number parsed from a rejection response; it is meaningful only when errorCode is
     * EVT_COMM_SCALE_REPORT_ERROR.
     */
    protected int rejectCode            = 0;

    protected ScaleConnection(String host, int port, CommListener listener) {
        this.host               = host;
        this.port               = port;
        this.listener           = listener;
        // Each read takes at most 256 bytes. receiveAnswer reads until the response is complete.
        this.receiveBuffer      = ByteBuffer.allocate(256);
        // 1450 bytes is the largest piece that sendChunked writes per step.
        this.sendBuffer         = ByteBuffer.allocate(1450);
        this.connected          = false;
        this.errorCode          = 0;
        this.rejectCode         = 0;
        this.busy               = false;
    }
    protected static ThreadPoolExecutor getExecutor() {
        // With a SynchronousQueue and at most 15 threads, a task submitted while 15 are running is
        // refused by the pool's default policy with RejectedExecutionException.
        if(sharedExecutor == null) {
            // Create shared executor with up to 15 threads. Idle threads above the core size are kept for 60 seconds.
            // Queue less capacity, threads are reused whenever possible.
            sharedExecutor = new ThreadPoolExecutor(10, 15, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("MTAOScaleSocketDrv"));
        }
        return sharedExecutor;
    }
    protected static void shutdownExecutor() {
        if(sharedExecutor != null) {
            sharedExecutor.shutdown();
            sharedExecutor = null;
        }
    }
    private void connect2() {
        // EVT_COMM_TRANSMITION_BEGIN is raised even when the channel is already connected or the
        // connect later fails.
        notifyListener(AOScale.EVT_COMM_TRANSMITION_BEGIN, this.host);
//connect
        if(this.connected==false) {
            try {
                this.channel = SocketChannel.open();
                this.selector = Selector.open();
                this.channel.configureBlocking(false);
                // The channel is registered for OP_READ before connecting so that receiveAnswer
                // can later select on the same selector.
                this.channel.register(this.selector, SelectionKey.OP_READ);
                // A non-blocking connect usually returns false. finishConnect is then polled up to
                // 15 times with 200 ms sleeps, about 3 seconds in all, and throws if the peer
                // refuses, which lands in the catch below.
                if(this.channel.connect(new InetSocketAddress(this.host, this.port)) == false) {
                    for(int i = 0; i < 15; i++) {
                        if(this.channel.finishConnect()) {
                            break;
                        }
                        Thread.sleep(200);
                    }
                }
                // On failure both channel and selector are closed and connected stays false, so
                // WriteRunnable skips sending.
                if(this.channel.isConnected() == false) {
                    this.channel.close();
                    this.selector.close();
                    MtLog.logInfo(TAG, this.host + " connect() SocketChannel connect failed!");
                    failWith(AOScale.EVT_SOCKET_CONNECT_FAILED);
                } else {
                    this.connected = true;
                }
            } catch (Exception e) {
                MtLog.logError(TAG, e, this.host + " connect() exception!");
                try {
                    if(this.channel != null) {
                        this.channel.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if(this.selector != null) {
                        this.selector.close();
                    }
                } catch (Exception ignored) {
                }
                failWith(AOScale.EVT_SOCKET_CONNECT_EXCEPTION);
            } finally {
                MtLog.logInfo(TAG, this.host + " connect() result - " + this.connected);
            }
        }
    }
    /**
     * Closes the socket only when connected, but always raises EVT_COMM_TRANSMITION_END. The
     * channel and selector fields are nulled in finally even if closing throws.
     */
    protected void disconnect2() {
        if(this.connected) {
            this.connected = false;
            try {
                if(this.channel != null) {
                    this.channel.close();
                }
                if(this.selector != null) {
                    this.selector.close();
                }
            } catch (Exception e) {
                MtLog.logError(TAG, e, this.host + " disconnect(): exception!");
                failWith(AOScale.EVT_SOCKET_DISCONNECT_EXCEPTION);
            } finally {
                this.channel = null;
                this.selector = null;
            }
        }
        notifyListener(AOScale.EVT_COMM_TRANSMITION_END, this.host);
        MtLog.logInfo(TAG, this.host + " disconnect().");
    }
//send
    private boolean sendChunked(byte[] data) {
        // Writes data in pieces of at most 1450 bytes; for example, 3000 bytes go as 1450, 1450
        // and 100. Returns true only when index reaches the full length, so an empty array returns
        // true at once.
        boolean ret = false;
        int bytesToSend = data.length;
        int index = 0;
        while(index < bytesToSend) {
            int sentBytes = 0;
            int bytesLeft = bytesToSend - index;
            try {
                if(bytesLeft > 1450) {
                    bytesLeft = 1450;
                }
                ((Buffer) this.sendBuffer).clear();
                this.sendBuffer.put(data, index, bytesLeft);
                ((Buffer) this.sendBuffer).flip();

                // A non-blocking write may take only part of the buffer, so writing repeats until
                // the piece is drained, pausing 20 ms after each write.
                while(this.sendBuffer.hasRemaining()) {
                    sentBytes += this.channel.write(this.sendBuffer);
                    Thread.sleep(20);
                    MtLog.logInfo(TAG, this.host + " mSocket.write()...");
                }
                if(sentBytes <= 0) {
                    break;
                }
                index += bytesLeft;
            } catch (Exception e) {
                // The event is raised and the loop stops with index short of the length, so the
                // method returns false.
                MtLog.logError(TAG, e, this.host + " multiSendData(): excepteion!");
                failWith(AOScale.EVT_COMM_SENDDATA_EXCEPTION);
                break;
            }
        }
        if(index == bytesToSend) {
            ret = true;
        }
        return ret;
    }

    //receive
    private boolean receiveAnswer() {
        // Waits up to 25 selects of 160 ms each, 4 seconds in total, for each batch of readable data.
        final int MAX_WAIT_COUNT = 25; // 25 * 160ms = 4 seconds
        final long TIME_OUT_MS = 160; // 4 / 25 = 0.16 = 160ms
        // Returns true only for a response classified as accepted; every other ending calls
        // failWith with its own event.
        boolean seletionNotZero = false;
        boolean ret = false;
        boolean peerClosed = false;
        StringBuilder result = new StringBuilder();
        do {
            try {
                // Reset for each batch. Because the window restarts after every read, the whole
                // answer may take longer than 4 seconds as long as no single gap does.
                seletionNotZero = false;
                /* Loop within TIME_OUT_MS until data available */
                int i;
                for(i = 0; i < MAX_WAIT_COUNT; i++) {
                    int selectn = this.selector.select(TIME_OUT_MS);
                    if(selectn > 0) {
                        seletionNotZero = true;
                        break;
                    }
                }
                /* Goes here as total timeout. */
                if(!seletionNotZero) {
                    MtLog.logInfo(TAG, this.host + " rcvAnswer(): 4 seconds total timeout!");
                    failWith(AOScale.EVT_COMM_RECVDATA_TIMEOUT);
                    break;
                }
                ((Buffer) this.receiveBuffer).clear();
                /* Read the data that is available from the scale. */
                Set<SelectionKey> selectedKeys = this.selector.selectedKeys();
                // Keys are removed once handled because the selector never clears its selected set
                // itself; a key left there would not be counted again by the next select.
                Iterator<SelectionKey> iter = selectedKeys.iterator();
                while(iter.hasNext()) {
                    SelectionKey key = iter.next();
                    iter.remove();
                    if(key.isReadable()) {
                        // Each read takes what is available; the parts are joined in result until
                        // the response is complete or the scale closes the connection.
                        long offset = this.channel.read(this.receiveBuffer);
                        // -1 means the scale closed the connection; the data read so far is still
                        // checked below before giving up.
                        if (offset < 0) {
                            peerClosed = true;
                        } else if (offset > 0) {
                            // Flip buffer from write to read mode
                            ((Buffer) this.receiveBuffer).flip();
                            // Read bytes into a string
                            String str = new String(this.receiveBuffer.array(), 0, this.receiveBuffer.limit(), "UTF-8");
                            result.append(str);
                        }
                    }
                }

                /* check XML response or non XML response */
                int rt = checkResponseXml2(result.toString());
                if(rt == 0) {
                    MtLog.logInfo(TAG, this.host + " rcvAnswer(): receive unknown xml response.");
                    failWith(AOScale.EVT_COMM_RECVDATA_UNKNOWN);
                    break;
                } else if(rt == 1) {
                    /* receive xml completed correctly. */
                    MtLog.logInfo(TAG, this.host + " rcvAnswer(): receive expected xml response.");
                    ret = true;
                    break;
                } else if(rt == 2){
                    /* scale rejected the request with an error code */
                    MtLog.logInfo(TAG, this.host + " rcvAnswer(): receive xml data with error code = " + this.rejectCode);
                    failWith(AOScale.EVT_COMM_SCALE_REPORT_ERROR);
                    break;
                }else {
                    // A -1 result keeps reading while the connection is open; once the scale has
                    // closed it, the partial response becomes an EVT_COMM_RECVDATA_UNCOMPLETE
                    // failure.
                    if(!peerClosed) {
                        continue;
                    }
                    MtLog.logInfo(TAG, this.host + "rcvAnswer():  receive xml not complete.");
                    failWith(AOScale.EVT_COMM_RECVDATA_UNCOMPLETE);
                    break;
                }
            } catch (Exception e) {
                // This also covers a rejection code that is not a valid integer, since parseInt in
                // checkResponseXml2 throws NumberFormatException.
                MtLog.logError(TAG, e, this.host + " rcvAnswer(): exception!");
                failWith(AOScale.EVT_COMM_RECVDATA_EXCEPTION);
                break;
            }
        } while(true);
        return ret;
    }
    /**
     * Records the error for getWriteErrorCode and raises the same id as an event; a later failWith
     * overwrites an earlier code.
     */
    private void failWith(int err) {
        this.errorCode = err;
        notifyListener(err, this.host);
    }
    /**
     * Copies the next run of non-space bytes from start into word, sets len[0] to its length and
     * returns the index of the space that follows it. Returns -1 when the input ends first, so a
     * final token with no space after it is never returned. A run that reaches maxlen bytes is cut
     * to maxlen-1, and the returned index points at the next byte, which begins the following
     * token; for example, with maxlen 40 a 45-byte run yields pieces of 39 and 6 bytes.
     */
    private int nextToken(byte[] bytes, int start, byte[] word, byte[] len, int maxlen) {
        int ret = -1;
        do {
            // Stops with -1 on null or empty input, a start past the end, or unusable output
            // arrays.
            if(bytes == null || bytes.length <= 0 || start < 0 || bytes.length<start+1) {
                break;
            }
            if(word == null || len == null || maxlen <= 0) {
                break;
            }
            word[0] = 0;
            len[0] = 0;
            /* skip the leading spaces */
            while(bytes[start] == ' ') {
                start++;
                if(bytes.length<start+1) {
                    return ret;
                }
            }
            int p = 0;
            while(bytes[start] != ' ') {
                word[p] = bytes[start];
                p++;
                if(p >= maxlen) {
                    word[p-1] = 0;
                    len[0] = (byte)(p-1);
                    ret = start;
                    break;
                }
                start++;
                if(bytes.length<start+1) {
                    word[p] = 0;
                    len[0] = (byte)p;
                    return ret;
                }
            }
            if(bytes[start] == ' ') {
                word[p] = 0;
                len[0] = (byte)p;
                ret = start;
            }
        } while (false);
        return ret;
    }
    private int checkResponseXml2(String response) {
        MtLog.logInfo(TAG, response);
        final String tag1st             = "Message";
        final String tag2nd             = "ARTSCommonHeader";
        final String type1st            = "MessageType";
        final String type2nd            = "Response";
        final String value              = "/";
        final String returnStatus       = "ResponseCode";
        final String returnCode         = "Rejected";

        String s = null;
        // Tokens longer than 39 bytes are split by nextToken.
        byte[] token = new byte[40];
        byte[] len = new byte[1];
        int position = 0;
        List<String> tokenQueue = new ArrayList<String>();
        // getUtf8Bytes returns a new array, so the in-place replacement below leaves response
        // untouched; a null or empty response gives -1.
        byte[] res = AOScale.getUtf8Bytes(response);
        /*
         * 1st: replace '<', '>', '"', '=', LF and CR with a space
         */
        if ((res == null) || (res.length <= 0)) {
            return (-1);
        }
        // Turning markup characters into spaces reduces the XML to a word list; for example,
        // <Message><ARTSCommonHeader MessageType="Response"/> becomes Message, ARTSCommonHeader,
        // MessageType, Response, /.
        for (int i = 0; i < res.length; i++) {
            if (res[i] == '<' || res[i] == '>' || res[i] == '\"' || res[i] == '=' || res[i] == 0x0A || res[i] == 0x0D) {
                res[i] = ' ';
            }
        }
        /*
         * 2nd: get to next token and put it into the queue
         */
        while (true) {
            position = this.nextToken(res, position, token, len,
                    token.length);
            if (position < 0) {
                break;
            }
            if (len[0] <= 0) {
                break;
            }
            try {
                s = new String(token, 0, len[0], "UTF-8");
            } catch (Exception e) {
                MtLog.logError(TAG, e, this.host + "  checkResponseXml(): exception!");
                continue;
            }
            tokenQueue.add(s);
        }
        /* 
         * 3rd: judge from the queue
         */
        int size = tokenQueue.size();
        // Fewer than six tokens cannot hold the required header, so -1 lets receiveAnswer keep
        // reading.
        if (size < 6) {
            return (-1);
        }
        // A match needs Message as the first token and /Message as the last, so until the closing
        // tag arrives the result is -1 and reading continues.
        if (tag1st.equals(tokenQueue.get(0)) && (("/" + tag1st).equals(tokenQueue.get(size - 1)))) {
            if (tag2nd.equals(tokenQueue.get(1)) && type1st.equals(tokenQueue.get(2)) && type2nd.equals(tokenQueue.get(3))) {
                // A / right after Response means the header closed with no status inside it, which
                // counts as accepted.
                if (value.equals(tokenQueue.get(4))) {
                    return (1);
                }
                if (size < 7) {
                    return (0);
                }
                // Otherwise a status form is expected, with token 4 Response and token 5
                // ResponseCode. A Rejected status gives 2, with the scale's number taken from
                // token 9; any other status gives 1.
                if (type2nd.equals(tokenQueue.get(4)) && returnStatus.equals(tokenQueue.get(5))) {
                    if (returnCode.equals(tokenQueue.get(6))) {
                        if (size < 10) {
                            return (0);
                        }
                        String result = tokenQueue.get(9);
                        // Throws NumberFormatException if token 9 is not an integer, which
                        // receiveAnswer reports as EVT_COMM_RECVDATA_EXCEPTION.
                        this.rejectCode = Integer.parseInt(result);
                        return (2);
                    }
                    return (1);
                }
                return (0);
            } else {
                return (0);
            }
        } else {
            return (-1);
        }
    }
    private void notifyListener(int id, String message) {
        if(listener != null) listener.onEvent(id, message);
        return;
    }

    /**
     * Only queues the work; busy becomes true when the pool thread starts run, not here.
     */
    protected void send(byte[] payload) {
        WriteRunnable sr = new WriteRunnable(payload);
        getExecutor().execute(sr);
    }
    private class WriteRunnable implements Runnable {
        byte[] payload = null;
        protected WriteRunnable(byte[] payload) {
            this.payload = payload;
        }

        @Override
        public void run() {
            try {
                // A null payload returns before busy is set, so this connection never appears
                // busy.
                if(this.payload == null) {
                    return;
                }
                ScaleConnection.this.busy = true;
                // errorCode is reset so that a code left from an earlier run does not block this
                // send.
                ScaleConnection.this.errorCode = 0;
                ScaleConnection.this.connect2();
                // Sending starts only if connect2 connected without recording an error.
                if(ScaleConnection.this.connected && ScaleConnection.this.errorCode == 0) {
                    // The do-while(false) lets a break skip the receive step when sending fails.
                    do {
                        if(sendChunked(this.payload)== false) {
                            MtLog.logInfo(TAG, ScaleConnection.this.host + " sndCmdAndRcvAns() - multiSendData failed!");
                            break;
                        }
                        if(receiveAnswer()) {
                            notifyListener(AOScale.EVT_COMM_SENDDATA_SECCESS, ScaleConnection.this.host);
                            break;
                        } else {
                            MtLog.logInfo(TAG, ScaleConnection.this.host + " sndCmdAndRcvAns() - rcvAnswer failed!");
                        }
                    } while(false);
                }
                // Runs after both success and failure, so the socket is closed and
                // EVT_COMM_TRANSMITION_END is raised. An exception escaping the block skips it and
                // is reported as EVT_GENERAL_EXCEPTION.
                ScaleConnection.this.disconnect2();
            } catch (Exception e) {
                MtLog.logError(TAG, e, ScaleConnection.this.host + " WriteRunnable.run() - exception!");
                ScaleConnection.this.failWith(AOScale.EVT_GENERAL_EXCEPTION);
            } finally {
                // busy is cleared in finally so that AOScale's timer sees the connection as idle
                // even after an exception.
                ScaleConnection.this.busy = false;
            }
        }
    }


}
