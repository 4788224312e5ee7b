/*
 * Plugs a byte-level codec into a MINA filter chain. The encoder turns any Serializable object
 * into a buffer with IoBuffer.putObject. The decoder does not reverse that, and passes each batch
 * of received bytes on as a fresh IoBuffer. One encoder and one decoder are built per factory and
 * handed to every session.
 */
package com.talvatia.pay.device.socket.codeFactory;

import java.io.NotSerializableException;
import java.io.Serializable;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public  class ByteProtocolCodecFactory implements ProtocolCodecFactory {
    private ByteProtocolEncoder encoder;
    private ByteProtocolDecoder decoder;

    public ByteProtocolCodecFactory() {
        encoder = new ByteProtocolEncoder();
        decoder = new ByteProtocolDecoder();
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession ioSession) throws Exception {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession ioSession) throws Exception {
        return decoder;
    }

    /**
     * 服务端编码器
     */
    public static class ByteProtocolEncoder extends ProtocolEncoderAdapter {

        @Override
        public void encode(IoSession ioSession, Object s, ProtocolEncoderOutput encoderOut) throws Exception {
            if (!(s instanceof Serializable)) {
                throw new NotSerializableException();
            }

            // Starts at 64 bytes and grows as needed; flip resets the position to zero so the
            // written bytes are read from the start.
            IoBuffer buf = IoBuffer.allocate(64);
            buf.setAutoExpand(true);
            buf.putObject(s);
            buf.flip();
            encoderOut.write(buf);
        }
    }

    /**
     * 服务端解码器
     */
    public static class ByteProtocolDecoder extends CumulativeProtocolDecoder {

        @Override
        protected boolean doDecode(IoSession ioSession, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
            // Copies everything that arrived, so nothing is left for cumulation; returning true
            // with the buffer empty ends the decode loop, and each read becomes one output message
            // of raw bytes.
            byte[] tmp = new byte[in.remaining()];
            in.get(tmp);
            IoBuffer buf = IoBuffer.allocate(tmp.length);
            buf.put(tmp);
            buf.flip();
            out.write(buf);
            return true;
        }
    }
}
