// Stand-in for the TrueTime library (NTP client, not served by Maven): one SNTP query over UDP, keeps the clock offset.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 30_000;
    /** Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Unix epoch). */
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;

    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean initialized;
    private static volatile long offsetMillis;

    private String ntpHost = "1.us.pool.ntp.org";

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String host) {
        this.ntpHost = host;
        return this;
    }

    /** Asks the NTP host for the time once and keeps the offset from the local clock. */
    public void initialize() throws IOException {
        String host;
        synchronized (this) {
            host = ntpHost;
        }
        offsetMillis = queryOffset(host);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Local clock corrected by the NTP offset; throws if initialize() has not succeeded yet. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        // This uses the wall clock plus the offset, so changing the device clock after
        // initialize() shifts the result. TrueTime itself counts from elapsedRealtime since the
        // query.
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    private static long queryOffset(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] buf = new byte[48];
        buf[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            long t0 = System.currentTimeMillis();
            writeTimestamp(buf, 40, t0); // transmit timestamp, echoed back as originate
            socket.send(new DatagramPacket(buf, buf.length, address, NTP_PORT));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long t3 = System.currentTimeMillis();
            byte[] r = reply.getData();
            if (reply.getLength() < 48) {
                throw new IOException("Short NTP reply from " + host);
            }
            int mode = r[0] & 0x7;
            int stratum = r[1] & 0xFF;
            if ((mode != 4 && mode != 5) || stratum == 0 || stratum > 15) {
                throw new IOException("Unusable NTP reply from " + host + " (mode " + mode + ", stratum " + stratum + ")");
            }
            long t1 = readTimestamp(r, 32); // server receive time
            long t2 = readTimestamp(r, 40); // server transmit time
            return ((t1 - t0) + (t2 - t3)) / 2;
        }
    }

    /** Reads a 64-bit NTP timestamp at offset as Unix milliseconds. */
    private static long readTimestamp(byte[] b, int offset) {
        long seconds = readUInt32(b, offset);
        long fraction = readUInt32(b, offset + 4);
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUInt32(byte[] b, int offset) {
        return ((long) (b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16)
                | ((b[offset + 2] & 0xFF) << 8) | (b[offset + 3] & 0xFF);
    }

    private static void writeTimestamp(byte[] b, int offset, long unixMillis) {
        long seconds = unixMillis / 1000 + NTP_TO_UNIX_SECONDS;
        long fraction = (unixMillis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            b[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
            b[offset + 4 + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
