/*
 * Maps the SerialPort API onto a remote ISerialPort binder service. Each public method hands a
 * lambda to invokeRemoteService, which first checks that the binder exists and is alive. The
 * lambda makes the remote call, logs its result, and throws a SerialPortException with the
 * result's message and code when the call reports failure. The read and query methods pass a
 * wrapper object into the remote call and return its data only on success.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.serialport.ISerialPort
import com.synetec.omnidriver.aidl.type.BooleanWrapper
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.api.BaudRate
import com.synetec.omnidriver.api.DataBits
import com.synetec.omnidriver.api.Parity
import com.synetec.omnidriver.api.SerialPort
import com.synetec.omnidriver.api.SerialPortException
import com.synetec.omnidriver.log.Logger

class SerialPortProxy(remote: IBinder) : SerialPort {
    companion object {
        private val logger = Logger.getLogger(SerialPort::class.java.simpleName)
    }

    /**
     * asInterface yields a nullable interface. Every method goes through invokeRemoteService,
     * which rejects null before any remote call.
     */
    private val iSerialPort: ISerialPort? = ISerialPort.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        invokeRemoteService {
            val ret = it.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $ret")
            if (ret.isFail()) {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail()) {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun initConfig(bps: BaudRate, dbs: DataBits, par: Parity) {
        invokeRemoteService {
            // Enums cross the binder as their ordinal positions, so the entry order of BaudRate,
            // DataBits and Parity decides the integers the service receives. Reordering entries
            // changes the value sent, for example the first entry sends 0.
            val ret = it.initConfig(bps.ordinal, dbs.ordinal, par.ordinal)
            logger.debug("initConfig bps: $bps, dbs: $dbs, par: $par, ret: $ret")
            if (ret.isFail()) {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun writeData(buffer: ByteArray, timeout: Int) {
        invokeRemoteService {
            val ret = it.writeData(buffer, timeout)
            logger.debug("writeData dataSize: ${buffer.size}, timeout: $timeout, ret: $ret")
            if (ret.isFail()) {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun readData(expectedLen: Int, timeout: Int): ByteArray {
        return invokeRemoteService {
            // The holder is given to the remote call and its data is read back afterwards. That
            // data is returned only when ret reports success.
            val holder = BytesWrapper()
            val ret = it.readData(expectedLen, holder, timeout)
            // The log reads holder.data.size before the result is checked, so it runs on failed
            // reads too.
            logger.debug("readData expectedLen: $expectedLen, dataSize: ${holder.data.size}, timeout: $timeout, ret: $ret")
            if (ret.isSuccess()) {
                holder.data
            } else {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun clearInputBuffer() {
        invokeRemoteService {
            val ret = it.clearInputBuffer()
            logger.debug("clearInputBuffer ret: $ret")
            if (ret.isFail()) {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun isRxBufferEmpty(): Boolean {
        return invokeRemoteService {
            // The boolean travels back through the holder, while ret only reports whether the
            // query succeeded.
            val holder = BooleanWrapper()
            val ret = it.isRxBufferEmpty(holder)
            logger.debug("isRxBufferEmpty isEmpty: ${holder.data}, ret: $ret")
            if (ret.isSuccess()) {
                holder.data
            } else {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    override fun isTxBufferEmpty(): Boolean {
        return invokeRemoteService {
            val holder = BooleanWrapper()
            val ret = it.isTxBufferEmpty(holder)
            logger.debug("isTxBufferEmpty isEmpty: ${holder.data}, ret: $ret")
            if (ret.isSuccess()) {
                holder.data
            } else {
                throw SerialPortException(ret.message, ret.code)
            }
        }
    }

    // Runs the call against the remote service, turning any other failure into a SerialPortException.
    private fun <R> invokeRemoteService(block: (ISerialPort) -> R): R {
        // A missing interface and a dead binder produce the same message, so callers cannot tell
        // the two apart.
        val service = iSerialPort ?: throw SerialPortException("Remote service is lost or disconnected!")
        if (!service.asBinder().isBinderAlive) {
            throw SerialPortException("Remote service is lost or disconnected!")
        }
        try {
            return block(service)
        } catch (e: SerialPortException) {
            throw e
        } catch (e: Exception) {
            throw SerialPortException(e.message ?: "")
        }
    }
}
