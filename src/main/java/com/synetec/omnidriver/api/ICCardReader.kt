/*
 * Declares an IC card reader: open and close, power up and down, initialise the module with a
 * voltage and mode, and exchange APDUs as raw bytes or as ApduCommand and ApduResponse objects.
 * Card presence is checked with isCardIn or watched with searchCard, which reports to
 * OnSearchListener, and stopSearch ends the watch; all calls declare ICCardException.
 */
package com.synetec.omnidriver.api

import android.os.Bundle

import com.synetec.omnidriver.aidl.iccard.ApduCommand
import com.synetec.omnidriver.aidl.iccard.ApduResponse
import com.synetec.omnidriver.aidl.type.IntWrapper

interface ICCardReader {
    @Throws(ICCardException::class)
    fun openDevice(mode: Int = 0)

    @Throws(ICCardException::class)
    fun closeDevice()

    /**
     * Takes an IntWrapper protocol holder and returns a ByteArray, unlike AT24CxxCardReader, whose
     * powerUp takes a voltage and returns nothing.
     */
    @Throws(ICCardException::class)
    fun powerUp(protocol: IntWrapper): ByteArray

    @Throws(ICCardException::class)
    fun powerDown()

    @Throws(ICCardException::class)
    fun initModule(vol: Int, mode: Int)

    @Throws(ICCardException::class)
    fun ioctl(cmd: Int, data: ByteArray): ByteArray

    /**
     * Raw byte form of the exchange, while receiveApdu and sendApdu take an ApduCommand object.
     */
    @Throws(ICCardException::class)
    fun exchangeApdu(apdu: ByteArray): ByteArray

    @Throws(ICCardException::class)
    fun receiveApdu(cmd: ApduCommand, response: ApduResponse): ByteArray

    @Throws(ICCardException::class)
    fun isCardIn(): Boolean

    @Throws(ICCardException::class)
    fun getTokenId(): Int

    @Throws(ICCardException::class)
    fun searchCard(listener: OnSearchListener)

    /**
     * Adds an option Bundle to the one-argument form; no default Bundle is given here, so callers
     * with no options use the other overload.
     */
    @Throws(ICCardException::class)
    fun searchCard(option: Bundle, listener: OnSearchListener)

    @Throws(ICCardException::class)
    fun stopSearch()

    /**
     * Send an APDU command to the IC Card and retrieve its ApduResponse.
     *
     * @param cmd the APDU command send to IC Card
     */
    @Throws(ICCardException::class)
    fun sendApdu(cmd: ApduCommand, data: ByteArray): ApduResponse

    interface OnSearchListener {
        fun onCardInsert()

        fun onFail(error: Int)
    }

    // The reader selectors the SIM card lookups pass to getICCardReader.
    companion object {
        const val SIM4428_READER = 5
        const val SIM4442_READER = 6
    }
}
