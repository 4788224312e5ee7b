/*
 * Serial-port transport for the framed protocol parsed in FY_COMM: open builds a SerialPort, Send
 * writes one frame sized by its second byte, and Receive polls the port for up to two seconds,
 * feeding each read to ParsePack until a checked frame is copied out.
 */
package com.vellavan.api;

public class FY_COM extends FY_COMM {

    private static final String TAG = "FY_COM";
    private SerialPort COM = null;

    public FY_COM() {
        isOpen = false;
    }

    public FY_COM(String device, int baudrate, String parity)
    {
        open(device, baudrate, parity);
    }

    // parity: a digit, a parity character and a digit
    public int open(String device, int baudrate, String parity)
    {
        // For "8N1" this gives pos0 8, pos1 'N' and pos2 1; a string shorter than three characters
        // throws.
        int pos0 = Integer.parseInt(parity.substring(0, 1));
        char pos1 = parity.charAt(1);
        int pos2 = Integer.parseInt(parity.substring(2, 3));
        COM = new SerialPort(device, baudrate, pos0, pos1, pos2);
        if (COM.isOpen)
            isOpen = true;
        else
            return -1;
        return 0;
    }

    @Override
    public int Send(byte[] send) {
        if (!isOpen)
            return -1;
        // Stale parser and port bytes are dropped first, so a reply is not matched against data
        // left from an earlier exchange.
        clearBuffer();
        // Frame size is the length byte plus one, e.g. send[1] = 0x07 sends 8 bytes.
        int sendLen = (send[1] & 0xff) + 1;
        int SendedLen = COM.write(send, sendLen);
        return SendedLen;
    }

    @Override
    public int Receive(byte[] recv) {
        if (!isOpen)
            return -1;
        byte[] ReceiveBuffer = new byte[256];
        int ReceiveLen = 0;
        long delay = System.currentTimeMillis();
        long current = delay;
        while ((current - delay) < 2000)//2s的超时
        {
            ReceiveLen = COM.read(ReceiveBuffer);
            if (ParsePack(ReceiveBuffer, ReceiveLen, recv)) {
                return (recv[1] & 0xff) + 1;
            }
            current = System.currentTimeMillis();
        }
        return 0;
    }

    @Override
    public int close() {
        if (COM != null)
            COM.Close();
        isOpen = false;
        return 0;
    }

    @Override
    public void clearBuffer() {
        clearParse();
        COM.clearBuffer();
    }

    @Override
    public int Send_Receive(RFdata rfdata) {
        if (!isOpen)
            return -1;
        int resual = 0;
        resual = Send(rfdata.SendData);
        if (resual == 0)
            resual = Receive(rfdata.RecvData);
        return resual;
    }

}
