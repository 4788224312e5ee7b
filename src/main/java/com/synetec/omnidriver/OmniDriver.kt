package com.synetec.omnidriver

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.AT1604CardReader
import com.synetec.omnidriver.api.AT1608CardReader
import com.synetec.omnidriver.api.AT24CxxCardReader
import com.synetec.omnidriver.api.Base
import com.synetec.omnidriver.api.Beeper
import com.synetec.omnidriver.api.CanvasPrinter
import com.synetec.omnidriver.api.CashBox
import com.synetec.omnidriver.api.Decoder
import com.synetec.omnidriver.api.Fiscal
import com.synetec.omnidriver.api.ICCardReader
import com.synetec.omnidriver.api.Lamp
import com.synetec.omnidriver.api.Led
import com.synetec.omnidriver.api.MagCardReader
import com.synetec.omnidriver.api.Modem
import com.synetec.omnidriver.api.OmniDriverException
import com.synetec.omnidriver.api.Printer
import com.synetec.omnidriver.api.RFCardReader
import com.synetec.omnidriver.api.SIM4428CardReader
import com.synetec.omnidriver.api.SIM4442CardReader
import com.synetec.omnidriver.api.Scanner
import com.synetec.omnidriver.api.SerialPort
import com.synetec.omnidriver.api.VectorPrinter
import com.synetec.omnidriver.connect.BaseConnect
import com.synetec.omnidriver.connect.BindServiceConnect
import com.synetec.omnidriver.log.Logger
import com.synetec.omnidriver.proxy.AT1604CardReaderProxy
import com.synetec.omnidriver.proxy.AT1608CardReaderProxy
import com.synetec.omnidriver.proxy.AT24CxxCardReaderProxy
import com.synetec.omnidriver.proxy.BaseProxy
import com.synetec.omnidriver.proxy.BeeperProxy
import com.synetec.omnidriver.proxy.CanvasPrinterProxy
import com.synetec.omnidriver.proxy.CashBoxProxy
import com.synetec.omnidriver.proxy.DecoderProxy
import com.synetec.omnidriver.proxy.FiscalProxy
import com.synetec.omnidriver.proxy.ICCardReaderProxy
import com.synetec.omnidriver.proxy.LampProxy
import com.synetec.omnidriver.proxy.LedProxy
import com.synetec.omnidriver.proxy.MagCardReaderProxy
import com.synetec.omnidriver.proxy.ModemProxy
import com.synetec.omnidriver.proxy.PrinterProxy
import com.synetec.omnidriver.proxy.RFCardReaderProxy
import com.synetec.omnidriver.proxy.SIM4428CardReaderProxy
import com.synetec.omnidriver.proxy.SIM4442CardReaderProxy
import com.synetec.omnidriver.proxy.ScannerProxy
import com.synetec.omnidriver.proxy.SerialPortProxy
import com.synetec.omnidriver.proxy.VectorPrinterProxy
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * OmniDriver class provides access to various peripheral devices and functionalities.
 *
 * This class follows the singleton pattern to ensure that only one instance of [OmniDriver] exists.
 * It establishes a connection with the OmniDriver service and provides methods to interact with various devices such as printers, card readers, scanners, and more.
 *
 * @property context The context used to bind to the OmniDriver service.
 */
class OmniDriver private constructor(private val context: Context){
    /**
     * This is null before init and after destroy. invokeService treats that state the same as a
     * dead service.
     */
    private var baseConnect: BaseConnect? = null

    /**
     * Initializes the connection to the OmniDriver service.
     *
     * @param connection The connection status listener to handle service connection events.
     */
    fun init(connection: OmniConnection) {
        // A connection created earlier is reused, so calling init again hands the new listener to
        // the same BindServiceConnect instead of binding a second time.
        if (baseConnect == null) {
            baseConnect = BindServiceConnect(context)
        }
        // The safe call always runs, because baseConnect was assigned just above if it was null.
        baseConnect?.init(connection)
    }

    /**
     * Destroys the OmniDriver service instance.
     *
     * @throws RemoteException if there is an issue with the remote service connection.
     */
    @Throws(RemoteException::class)
    fun destroy() {
        // Clearing the field after destroy makes every later service call fail the alive check
        // until init is called again. That next init then creates a fresh BindServiceConnect.
        baseConnect?.destroy()
        baseConnect = null
    }

    /**
     * Retrieves the version information of the OmniDriver service.
     *
     * @return A string representing the version of the OmniDriver service.
     */
    fun getVersion(): String {
        logger.debug("getVersion")
        // version reads the Kotlin property form of the AIDL getter on the service interface.
        return invokeService { version }
    }

    /**
     * Sets the log level for the OmniDriver service.
     *
     * @param level The log level to be set.
     */
    fun setLogLevel(level: Int) {
        logger.debug("setLogLevel level: $level")
        // The level is forwarded to the service unchanged, and no range check is made on this
        // side.
        invokeService { setLogLevel(level) }
    }

    /**
     * Retrieves a [Printer] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the printer.
     * @return The [Printer] instance.
     * @throws OmniDriverException if the printer is not supported.
     */
    fun getPrinter(param: Bundle = Bundle()): Printer {
        logger.debug("getPrinter")
        return invokeService {
            // Every device getter passes 0 as the selector except the card reader variants. param
            // defaults to an empty Bundle, so the service receives no options unless the caller
            // supplies them.
            val printer = getPrinter(0, param)
            printer?.let {
                // A null result from the service means the device is absent or unsupported, and
                // that case is turned into UNSUPPORTED_EXCEPTION. Because this throw happens
                // inside invokeService, the caller sees a new OmniDriverException carrying the
                // same message.
                createProxy<Printer>(PrinterProxy(printer), Printer::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [VectorPrinter] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the vector printer.
     * @return The [VectorPrinter] instance.
     * @throws OmniDriverException if the vector printer is not supported.
     */
    fun getVectorPrinter(param: Bundle = Bundle()): VectorPrinter {
        logger.debug("getVectorPrinter")
        return invokeService {
            val printer = getVectorPrinter(0, param)
            printer?.let {
                createProxy<VectorPrinter>(VectorPrinterProxy(printer), VectorPrinter::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [CanvasPrinter] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the canvas printer.
     * @return The [CanvasPrinter] instance.
     * @throws OmniDriverException if the canvas printer is not supported.
     */
    fun getCanvasPrinter(param: Bundle = Bundle()): CanvasPrinter {
        logger.debug("getCanvasPrinter")
        return invokeService {
            val printer = getCanvasPrinter(0, param)
            printer?.let {
                createProxy<CanvasPrinter>(CanvasPrinterProxy(printer), CanvasPrinter::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [ICCardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the IC card reader.
     * @return The [ICCardReader] instance.
     * @throws OmniDriverException if the IC card reader is not supported.
     */
    fun getICCardReader(param: Bundle = Bundle()): ICCardReader {
        logger.debug("getICCardReader")
        return invokeService {
            val icCardReader = getICCardReader(0, param)
            icCardReader?.let {
                createProxy<ICCardReader>(ICCardReaderProxy(icCardReader), ICCardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [AT24CxxCardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the AT24CxxCardReader.
     * @return The [AT24CxxCardReader] instance.
     * @throws OmniDriverException if the AT24CxxCardReader is not supported.
     */
    fun getAT24CxxCardReader(param: Bundle = Bundle()): AT24CxxCardReader {
        logger.debug("getAT24CxxCardReader")
        return invokeService {
            // The first argument chooses which reader kind the service returns from
            // getICCardReader. The AT24Cxx reader uses 3, AT1604 uses 1, AT1608 uses 2, and the
            // plain IC reader uses 0. Each value must match what the service expects for the
            // wrapping proxy class.
            val icCardReader = getICCardReader(3, param)
            icCardReader?.let {
                val proxy = AT24CxxCardReaderProxy(icCardReader)
                createProxy<AT24CxxCardReader>(proxy, AT24CxxCardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [AT1604CardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the AT1604CardReader.
     * @return The [AT1604CardReader] instance.
     * @throws OmniDriverException if the AT1604CardReader is not supported.
     */
    fun getAT1604CardReader(param: Bundle = Bundle()): AT1604CardReader {
        logger.debug("getAT1604CardReader")
        return invokeService {
            val icCardReader = getICCardReader(1, param)
            icCardReader?.let {
                val proxy = AT1604CardReaderProxy(icCardReader)
                createProxy<AT1604CardReader>(proxy, AT1604CardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [AT1608CardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the AT1608CardReader.
     * @return The [AT1608CardReader] instance.
     * @throws OmniDriverException if the AT1608CardReader is not supported.
     */
    fun getAT1608CardReader(param: Bundle = Bundle()): AT1608CardReader {
        logger.debug("getAT1608CardReader")
        return invokeService {
            val icCardReader = getICCardReader(2, param)
            icCardReader?.let {
                val proxy = AT1608CardReaderProxy(icCardReader)
                createProxy<AT1608CardReader>(proxy, AT1608CardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [SIM4428CardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the SIM4428CardReader.
     * @return The [SIM4428CardReader] instance.
     * @throws OmniDriverException if the SIM4428CardReader is not supported.
     */
    fun getSIM4428CardReader(param: Bundle = Bundle()): SIM4428CardReader {
        logger.debug("getSIM4428CardReader")
        return invokeService {
            // SIM readers pass the selector through named constants on ICCardReader rather than
            // literals. The service still receives the value as a plain Int.
            val icCardReader = getICCardReader(ICCardReader.SIM4428_READER, param)
            icCardReader?.let {
                val proxy = SIM4428CardReaderProxy(icCardReader)
                createProxy<SIM4428CardReader>(proxy, SIM4428CardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves an [SIM4442CardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the SIM4442CardReader.
     * @return The [SIM4442CardReader] instance.
     * @throws OmniDriverException if the SIM4442CardReader is not supported.
     */
    fun getSIM4442CardReader(param: Bundle = Bundle()): SIM4442CardReader {
        logger.debug("getSIM4442CardReader")
        return invokeService {
            val icCardReader = getICCardReader(ICCardReader.SIM4442_READER, param)
            icCardReader?.let {
                val proxy = SIM4442CardReaderProxy(icCardReader)
                createProxy<SIM4442CardReader>(proxy, SIM4442CardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Scanner] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the scanner.
     * @return The [Scanner] instance.
     * @throws OmniDriverException if the scanner is not supported.
     */
    fun getScanner(param: Bundle = Bundle()): Scanner {
        logger.debug("getScanner")
        return invokeService {
            val scanner = getScanner(0, param)
            scanner?.let {
                createProxy<Scanner>(ScannerProxy(scanner), Scanner::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Beeper] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the beeper.
     * @return The [Beeper] instance.
     * @throws OmniDriverException if the beeper is not supported.
     */
    fun getBeeper(param: Bundle = Bundle()): Beeper {
        logger.debug("getBeeper")
        return invokeService {
            val beeper = getBeeper(0, param)
            beeper?.let {
                createProxy<Beeper>(BeeperProxy(beeper), Beeper::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [CashBox] instance.
     *
     * @param param A Bundle containing the parameters for the cash box.
     * @return The [CashBox] instance.
     * @throws OmniDriverException if the cash box is not supported.
     */
    fun getCashBox(param: Bundle = Bundle()): CashBox {
        logger.debug("getCashBox")
        return invokeService {
            val cashBox = getCashBox(0, param)
            cashBox?.let {
                createProxy<CashBox>(CashBoxProxy(cashBox), CashBox::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Led] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the led.
     * @return The [Led] instance.
     * @throws OmniDriverException if the led is not supported.
     */
    fun getLed(param: Bundle = Bundle()): Led {
        logger.debug("getLed")
        return invokeService {
            val led = getLed(0, param)
            led?.let {
                createProxy<Led>(LedProxy(led), Led::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [MagCardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the mag card reader.
     * @return The [MagCardReader] instance.
     * @throws OmniDriverException if the mag card reader is not supported.
     */
    fun getMagCardReader(param: Bundle = Bundle()): MagCardReader {
        logger.debug("getMagCardReader")
        return invokeService {
            val magCardReader = getMagCardReader(0, param)
            magCardReader?.let {
                createProxy<MagCardReader>(MagCardReaderProxy(magCardReader), MagCardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [RFCardReader] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the rf card reader.
     * @return The [RFCardReader] instance.
     * @throws OmniDriverException if the rf card reader is not supported.
     */
    fun getRFCardReader(param: Bundle = Bundle()): RFCardReader {
        logger.debug("getRFCardReader")
        return invokeService {
            val rfCardReader = getRFCardReader(0, param)
            rfCardReader?.let {
                createProxy<RFCardReader>(RFCardReaderProxy(rfCardReader), RFCardReader::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [SerialPort] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the serial port.
     * @return The [SerialPort] instance.
     * @throws OmniDriverException if the serial port is not supported.
     */
    fun getSerialPort(param: Bundle = Bundle()): SerialPort {
        logger.debug("getSerialPort")
        return invokeService {
            val serialPort = getSerialPort(0, param)
            serialPort?.let {
                createProxy<SerialPort>(SerialPortProxy(serialPort), SerialPort::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Modem] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the modem.
     * @return The [Modem] instance.
     * @throws OmniDriverException if the modem is not supported.
     */
    fun getModem(param: Bundle = Bundle()): Modem {
        logger.debug("getModem")
        return invokeService {
            val modem = getModem(0, param)
            modem?.let {
                createProxy<Modem>(ModemProxy(modem), Modem::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Lamp] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the lamp.
     * @return The [Lamp] instance.
     * @throws OmniDriverException if the lamp is not supported.
     */
    fun getLamp(param: Bundle = Bundle()): Lamp {
        logger.debug("getLamp")
        return invokeService {
            val lamp = getLamp(0, param)
            lamp?.let {
                createProxy<Lamp>(LampProxy(lamp), Lamp::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Base] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the base.
     * @return The [Base] instance.
     * @throws OmniDriverException if the base is not supported.
     */
    fun getBase(param: Bundle = Bundle()): Base {
        logger.debug("getBase")
        return invokeService {
            val base = getBase(0, param)
            base?.let {
                createProxy<Base>(BaseProxy(base), Base::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Decoder] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the decoder.
     * @return The [Decoder] instance.
     * @throws OmniDriverException if the decoder is not supported.
     */
    fun getDecoder(param: Bundle = Bundle()): Decoder {
        logger.debug("getDecoder")
        return invokeService {
            val decoder = getDecoder(0, param)
            decoder?.let {
                createProxy<Decoder>(DecoderProxy(decoder), Decoder::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Retrieves a [Fiscal] instance with the specified parameters.
     *
     * @param param A Bundle containing the parameters for the fiscal.
     * @return The [Fiscal] instance.
     * @throws OmniDriverException if the fiscal is not supported.
     */
    fun getFiscal(param: Bundle = Bundle()): Fiscal {
        logger.debug("getFiscal")
        return invokeService {
            val fiscal = getFiscal(0, param)
            fiscal?.let {
                createProxy<Fiscal>(FiscalProxy(fiscal), Fiscal::class.java)
            } ?: throw UNSUPPORTED_EXCEPTION
        }
    }

    /**
     * Invokes a service method if the service is available and alive.
     *
     * @param block A lambda expression representing the service method to be invoked.
     * @return The result of the service method.
     * @throws OmniDriverException if the service is not available or an exception occurs.
     */
    private fun <R> invokeService(block: IOmniDriver.() -> R): R {
        // Both conditions must hold: a service interface is present and its binder reports alive.
        // A null baseConnect, either before init or after destroy, makes the first test true and
        // fails fast with the same error as a dead service.
        if (baseConnect?.omniService == null ||
            baseConnect?.binder?.isBinderAlive != true
        ) {
            logger.fatal("OmniDriver has not been initialized or the OmniDriver service is dead!")
            throw OmniDriverException("OmniDriver has not been initialized or the OmniDriver service is dead!")
        }
        try {
            // The check above has just confirmed omniService is non-null. block runs with the
            // service as its receiver, so names inside it resolve to IOmniDriver members first.
            return baseConnect?.omniService!!.block()
        } catch (e: Exception) {
            // Every exception raised inside block is rewrapped here, including
            // UNSUPPORTED_EXCEPTION thrown by the getX methods, so callers always receive a fresh
            // OmniDriverException. Only the message carries over, and a null message becomes an
            // empty string.
            throw OmniDriverException(e.message ?: "")
        }
    }

    /**
     * Creates a proxy instance for the given target object and interface class.
     *
     * @param target The target object.
     * @param clazz The interface class.
     * @return The proxy instance.
     */
    internal fun <T : Any> createProxy(target: T, clazz: Class<T>): T {
        // The returned object implements only clazz. Every interface call passes through the
        // handler below before reaching target, which gives one place to hook per-call work for
        // all devices.
        return Proxy.newProxyInstance(
            target.javaClass.classLoader,
            arrayOf(clazz)
        ) { _, m, args ->
            baseConnect?.omniApiLevel
            try {
                // Reflection passes args as null for methods with no parameters, so an empty array
                // is spread in its place. The call then reaches the matching method on target, the
                // concrete *Proxy instance.
                return@newProxyInstance m?.invoke(target, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever the proxied method throws in an
                // InvocationTargetException. Rethrowing the cause lets callers catch the exception
                // the proxy class actually raised, such as an OmniDriverException, rather than the
                // reflection wrapper.
                throw e.cause!!
            }
        } as T
    }

    /**
     * The error codes below are public constants. Code that compares against them relies on their
     * numeric values staying fixed.
     */
    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads taking the
         * unsynchronized fast path.
         */
        @Volatile
        private var omniDriver: OmniDriver? = null

        /**
         * Retrieves the singleton instance of [OmniDriver].
         *
         * @param context The context used to bind to the OmniDriver service.
         * @return The singleton [OmniDriver] instance.
         */
        @JvmStatic
        fun me(context: Context): OmniDriver {
            // This is double-checked locking. The unsynchronized read skips the lock once the
            // instance exists, and the second read inside synchronized stops two threads from each
            // constructing one. Only the context from the first successful call is kept, and later
            // contexts are ignored.
            return omniDriver ?: synchronized(this) {
                omniDriver ?: OmniDriver(context).also { omniDriver = it }
            }
        }

        private const val API_LEVEL = 10

        // Error codes.
        const val ERROR_BIND_FAIL = 1

        const val ERROR_SERVICE_DIED = 2

        const val ERROR_REMOTE_EXCEPTION = 3

        /**
         * The logger is created on first use and shared by all instances through the companion.
         */
        private val logger by lazy {
            Logger.getLogger("OmniDriver")
        }

        /**
         * Exception thrown when a feature is not supported by the service or device.
         */
        internal val UNSUPPORTED_EXCEPTION = OmniDriverException("This feature is not supported by the service or device!")
    }

}
