/*
 * UDP transport for the same framed protocol: one DatagramSocket with a 2-second timeout talks to
 * one address and port, and the inherited parser turns datagrams into frames. Each exchange method
 * is synchronized, hands socket work to a new thread that synchronizes on the same object, and
 * blocks in wait until that thread calls notifyAll. NETinventoryTag runs a multi-frame dialogue,
 * acknowledging each parsed frame and appending a slot per datagram to a caller-owned Vector.
 */
package com.vellavan.api;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Vector;

public class FY_NET extends FY_COMM {
    private static final String TAG = "FY_NET";
    private DatagramSocket sock = null;
    private InetAddress IPaddr = null;
    private int Port;
    private int ReceiveLen;
    public static final int ReceiveBufferSize = 1024;
    private byte[] SendBuffer = null;
    private byte[] ReceiveBuffer = null;
    private Vector<byte[]> ReceDataArray = null;

    public FY_NET(String address, int port) throws SocketException, UnknownHostException {
        open(address, port);
    }

    /**
     * The socket is created only on the first open; later calls keep it and only change the target
     * address and port.
     */
    public int open(String address, int port) throws SocketException, UnknownHostException {
       if(!isOpen){
           sock = new DatagramSocket();
           sock.setSoTimeout(2000);
           ReceiveBuffer = new byte[ReceiveBufferSize];
           isOpen=true;
       }
       IPaddr = InetAddress.getByName(address);
       Port = port;
        return 0;
    }

    @Override
    synchronized public int Send(byte[] send) {
        if (!isOpen) {
            return -1;
        }
        clearBuffer();
        SendBuffer = send;
        new Thread(new Runnable() {
            // 将要执行的操作写在线程对象的run方法当中
            public void run() {
                synchronized (FY_NET.this) {
                    DatagramPacket SendPacket = new DatagramPacket(SendBuffer, (SendBuffer[1] + 256) % 256 + 1,
                            IPaddr, Port);
                    try {
                        sock.send(SendPacket);
                    } catch (IOException e) {
                    }
                    FY_NET.this.notifyAll();
                }
            }
        }).start();
        // The caller holds this monitor until wait releases it, so the worker thread cannot send
        // and notify before the caller is waiting.
        try {
            FY_NET.this.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Once open, 0 is returned even when the send failed, since send errors are swallowed in
        // the worker.
        return 0;
    }

    @Override
    synchronized public int Receive(byte[] recv) {
        if (!isOpen) {
            return -1;
        }
        new Thread(new Runnable() {
            // 将要执行的操作写在线程对象的run方法当中
            public void run() {
                synchronized (FY_NET.this) {
                    DatagramPacket ResPacket = new DatagramPacket(ReceiveBuffer, ReceiveBuffer.length);
                    try {
                        // Blocks for at most the 2-second timeout; on timeout ReceiveLen keeps its
                        // previous value and the caller is still woken.
                        sock.receive(ResPacket);
                        ReceiveLen = ResPacket.getLength();
                    } catch (IOException e) {
                    }
                    FY_NET.this.notifyAll();
                }
            }
        }).start();
        try {
            FY_NET.this.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (ParsePack(ReceiveBuffer, ReceiveLen, recv)) {
            // The shared buffer is zeroed after each parse so this datagram's bytes cannot be
            // parsed again on a later call.
            Arrays.fill(ReceiveBuffer, (byte) 0);
            return (recv[1] + 256) % 256 + 1;
        }
        Arrays.fill(ReceiveBuffer, (byte) 0);
        return 0;
    }

    @Override
    public int close() {
        if (isOpen) {
            isOpen = false;
            sock.close();
            sock = null;
        }
        return 0;
    }

    @Override
    public void clearBuffer() {
        clearParse();
    }

    @Override
    public int Send_Receive(RFdata rfdata) {
        if (!isOpen) {
            return -1;
        }
        int result = Send(rfdata.SendData);
        return result == 0 ? Receive(rfdata.RecvData) : 0;
    }

    /**
     * Builds a 9-byte acknowledgement: five fixed bytes, the number big-endian at indices 5 and 6,
     * then the checksum over indices 1 to 6, low byte at 7 and high byte at 8; e.g. 0x0102 puts
     * 0x01 at index 5 and 0x02 at index 6.
     */
    private boolean NetInventoryACK(byte[] buffer, short TagNum) {
        buffer[0] = (byte) 0xaa;
        buffer[1] = 0x08;
        buffer[2] = (byte) 0xff;
        buffer[3] = (byte) 0xfa;
        buffer[4] = (byte) 0x01;
        buffer[5] = (byte) ((TagNum >> 8) & 0xff);
        buffer[6] = (byte) (TagNum & 0xff);
        char CRC6 = crc16(buffer);
        buffer[buffer[1] - 1] = (byte) (CRC6 % 256);
        buffer[buffer[1]] = (byte) (CRC6 / 256);
        return true;
    }
    synchronized public int NETinventoryTag(Vector<byte[]> ReceiveData, byte[] send) {
        if (!isOpen) {
            return -1;
        }
        // The caller's Vector is appended to, not cleared, so the returned size includes any
        // entries it already held.
        ReceDataArray = ReceiveData;
        SendBuffer = send;
        new Thread(new Runnable() {
            // 将要执行的操作写在线程对象的run方法当中
            public void run() {
                synchronized (FY_NET.this) {
                    DatagramPacket SendPacket = new DatagramPacket(SendBuffer, (SendBuffer[1] + 256) % 256 + 1,
                            IPaddr, Port);
                    DatagramPacket ResPacket = new DatagramPacket(ReceiveBuffer, ReceiveBuffer.length);
                    int TagNum = 0;
                    try {
                        sock.send(SendPacket);
                        sock.receive(ResPacket);

                        ReceiveLen = ResPacket.getLength();
                        // A 256-byte slot is added before parsing, so a datagram that fails to
                        // parse still leaves a slot that is counted in the result.
                        ReceDataArray.add(new byte[256]);
                        if (ParsePack(ReceiveBuffer, ReceiveLen, ReceDataArray.get(ReceDataArray.size() - 1))) {
                            TagNum = (ReceDataArray.get(ReceDataArray.size() - 1)[1] + 256) % 256;
                            byte[] temp = new byte[256];
                            // Bytes 6 and 7 of the parsed frame, read as a big-endian number, are
                            // echoed back in the acknowledgement.
                            short readNum = (short) ((ReceDataArray.get(ReceDataArray.size() - 1)[6]+256)%256 * 256 + (ReceDataArray.get(ReceDataArray.size() - 1)[7]+256)%256);
                            NetInventoryACK(temp, readNum);
                            SendPacket = new DatagramPacket(temp, 9, IPaddr, Port);
                            sock.send(SendPacket);
                            // More frames are read while the last frame's length byte exceeds 9;
                            // e.g. 0x20 continues, 0x09 stops, and a parse failure forces an end.
                            while (TagNum > 9&&TagNum!=0) {
                                sock.receive(ResPacket);
                                ReceiveLen = ResPacket.getLength();
                                ReceDataArray.add(new byte[256]);
                                if (ParsePack(ReceiveBuffer, ReceiveLen, ReceDataArray.get(ReceDataArray.size() - 1))) {
                                    TagNum = (ReceDataArray.get(ReceDataArray.size() - 1)[1] + 256) % 256;  // Len
                                    temp = new byte[256];
                                    readNum = (short) (((ReceDataArray.get(ReceDataArray.size() - 1)[6]+256)%256) * 256
                                            + ((ReceDataArray.get(ReceDataArray.size() - 1)[7]+256)%256));
                                    NetInventoryACK(temp, readNum);
                                    SendPacket = new DatagramPacket(temp, 9, IPaddr, Port);
                                    sock.send(SendPacket);
                                } else {
                                    TagNum = 0;
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Any IOException, including a receive timeout, ends the dialogue; the
                        // slots added so far stay in the Vector.
                        e.printStackTrace();
                    }
                    FY_NET.this.notifyAll();
                }
            }
        }).start();
        try {
            FY_NET.this.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ReceDataArray.size();
    }

}
