// Websocket side of the POS stand-in (ws://127.0.0.1:9691): a small RFC 6455 server that pushes text frames to every connected KDS.
package com.talvatia.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Accepts websocket upgrades, answers pings and closes, hands each text the KDS sends to onText,
 * and broadcasts text frames with {@link #push}.
 */
public class WebSocketPush {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private final Consumer<String> onText;
    private volatile boolean running = true;

    public WebSocketPush(int port, Consumer<String> onText) throws IOException {
        this.onText = onText;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "ws-standin-accept");
        t.setDaemon(true);
        t.start();
    }

    public int clientCount() {
        return clients.size();
    }

    public void push(String text) {
        byte[] frame = frame(0x1, text.getBytes(StandardCharsets.UTF_8));
        synchronized (clients) {
            for (Socket s : new ArrayList<>(clients)) {
                try {
                    write(s, frame);
                } catch (IOException e) {
                    drop(s);
                }
            }
        }
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : new ArrayList<>(clients)) {
                drop(s);
            }
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "ws-standin-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String key = null;
            for (String line : readHeaders(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (key == null) {
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            // Any request that carries a Sec-WebSocket-Key is upgraded, and no subprotocol or
            // extension is ever agreed, so every frame either side sends is plain and
            // uncompressed.
            write(s, ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            clients.add(s);
            while (running) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                }
                // Only close, ping and text opcodes act here; continuation and binary frames are
                // read and dropped, so a text message the KDS sends in fragments never reaches
                // onText, unlike a full RFC 6455 endpoint.
                if (opcode == 0x8) {
                    write(s, frame(0x8, payload));
                    break;
                } else if (opcode == 0x9) {
                    write(s, frame(0xA, payload));
                } else if (opcode == 0x1 && onText != null) {
                    onText.accept(new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception ignored) {
            // the KDS went away
        }
        drop(s);
    }

    private void drop(Socket s) {
        clients.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static List<String> readHeaders(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                String l = line.toString(StandardCharsets.ISO_8859_1.name()).trim();
                if (l.isEmpty()) {
                    break;
                }
                lines.add(l);
                line.reset();
            } else {
                line.write(c);
            }
        }
        return lines;
    }

    private static byte[] frame(int opcode, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) {
                out.write((int) ((long) payload.length >> (8 * i)));
            }
        }
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    private static void write(Socket s, byte[] bytes) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }
}
