package com.synetec.omnidriver.api

/**
 * 串口接口
 */
interface SerialPort {
    /**
     * open the serial device, you must open the device before any other operation, otherwise, you will get an exception
     *
     * @exception SerialPortException if failed to open serial device
     */
    @Throws(SerialPortException::class)
    fun openDevice(mode: Int = 0)

    /**
     * close the device, you must close the device after all your operations, otherwise it will bring unpredictable exceptions
     *
     * @exception SerialPortException if failed to close the serial device specified
     */
    @Throws(SerialPortException::class)
    fun closeDevice()

    /**
     * initialize the RS232 serial port with the baudrate, data bits, parity
     *
     * @param bps baudrate of the port you want to set
     * @param dbs data bits of the port you want to set
     * @param par parity of the port you want to set
     * @exception SerialPortException if failed to initialize the serial port
     */
    @Throws(SerialPortException::class)
    fun initConfig(bps: BaudRate, dbs: DataBits, par: Parity)

    /**
     * check the receive-buffer of RS232 serial port is empty, if received data in the input buffer, return false,
     * otherwise return true immediately
     *
     * @return the empty status of the receive buffer, true if the receive-buffer is empty, false if there has data
     * received and waiting in the input buffer
     * @exception SerialPortException if failed to check the serial port
     */
    @Throws(SerialPortException::class)
    fun isRxBufferEmpty(): Boolean

    /**
     * check the transmit-buffer of RS232 serial port is empty, if no data in the output buffer, return true,
     * otherwise return false immediately
     *
     * @return the empty status of the transmit buffer, true if the transmit-buffer is empty, false if there has
     * data not sent to the output buffer
     * @exception SerialPortException if failed to check the serial port
     */
    @Throws(SerialPortException::class)
    fun isTxBufferEmpty(): Boolean

    /**
     * clear the input buffer of the serial port
     *
     * @exception SerialPortException if failed to clear the input buffer
     */
    @Throws(SerialPortException::class)
    fun clearInputBuffer()

    /**
     * write data to the serial port
     *
     * @param buffer the data to be sent to the output buffer
     * @param timeout time out in ms. 0: waiting indefinitely, 1-2^32-1: timeout as ms
     * @exception SerialPortException if failed to write data to the serial port
     */
    @Throws(SerialPortException::class)
    fun writeData(buffer: ByteArray, timeout: Int = 0)

    /**
     * read specified length data from the serial port
     *
     * @param expectedLen the specified length you want to read
     * @param timeout time out in ms. 0: waiting indefinitely, 1-2^32-1: timeout as ms
     * @return actuall data read from the serial port
     * @exception SerialPortException if failed to read data from the serial port
     */
    @Throws(SerialPortException::class)
    fun readData(expectedLen: Int, timeout: Int = 0): ByteArray
}
