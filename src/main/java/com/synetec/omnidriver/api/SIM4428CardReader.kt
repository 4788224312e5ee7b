package com.synetec.omnidriver.api

/**
 * The SIM4428 card reader interface.
 */
interface SIM4428CardReader {
    /**
     * open the iccard device, you must open the device before any other operation, otherwise, you will get an
     * exception
     *
     * @exception SIM4428CardReaderException if failed to open the iccard device
     */
    @Throws(SIM4428CardReaderException::class)
    fun openDevice(mode: Int = 0)

    /**
     * close the device, you must close the device after all your operations, otherwise it will bring unpredictable
     * exceptions
     *
     * @exception SIM4428CardReaderException if failed to close the iccard device
     */
    @Throws(SIM4428CardReaderException::class)
    fun closeDevice()

    /**
     * power up the iccard to get ICC's Answer To Reset
     *
     * @param vol the card voltage
     * @return the ATR data after power up
     * @exception SIM4428CardReaderException if failed to power up or read the ATR data
     */
    @Throws(SIM4428CardReaderException::class)
    fun powerUp(vol: Int): ByteArray

    /**
     * power down the iccard
     *
     * @exception SIM4428CardReaderException if failed to power down the specifed iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun powerDown()

    /**
     * read specified length data from iccard
     *
     * @param addr the address that read from
     * @param len  then length of data that read from card
     * @return the buffer of the data that read from iccard
     * @exception SIM4428CardReaderException if failed to read data from specified iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun readCard(addr: Int, len: Int): ByteArray

    /**
     * write data to iccard
     *
     * @param mode the write mode
     * @param addr the address that write to
     * @param data the data that want to write to iccard
     * @exception SIM4428CardReaderException if failed to write data to specified iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun writeCard(mode: Int, addr: Int, data: ByteArray)

    /**
     * verify the password of the specified iccard
     *
     * @return the pin code left times when check password error
     * @exception SIM4428CardReaderException if failed to get the pin code left times for the specified iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun verifyKey(password: ByteArray): Int

    /**
     * change the password for iccard
     *
     * @param password the new password
     * @exception SIM4428CardReaderException if failed to change the password
     */
    @Throws(SIM4428CardReaderException::class)
    fun changeKey(password: ByteArray)

    /**
     * check the data at the specified address
     */
    fun checkData(addr: Int, data: Byte)

    /**
     * permanent locked the iccard
     *
     * @exception SIM4428CardReaderException if failed to locked the specified iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun lockCard()

    /**
     * get the status of the specified iccard
     *
     * @param addr the address that get the status from the card
     * @exception SIM4428CardReaderException if failed to readStatus from iccard
     */
    @Throws(SIM4428CardReaderException::class)
    fun readStatus(addr: Int): Int

    /**
     * get the error code of the last operation
     *
     * @return the error code of the last operation
     * @exception SIM4428CardReaderException if failed to read the error code
     */
    @Throws(SIM4428CardReaderException::class)
    fun readError(): Int
}
