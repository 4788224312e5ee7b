// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a Mifare card on the contactless reader.
package com.synetec.omnidriver.api

interface MifareCardReader {
    fun requestCard(mode: RequestMode): Int
    fun antiCollide(): Long
    fun selectCard(snr: Long): Int
    fun authSector(sectorNo: Int, keyType: KeyType, key: ByteArray)
    fun writeBlock(blockNo: Int, data: ByteArray)
    fun readBlock(blockNo: Int): ByteArray
    fun increaseValue(blockNo: Int, value: Int)
    fun decreaseValue(blockNo: Int, value: Int)
    fun restoreRAM(blockNo: Int)
    fun transferRAM(blockNo: Int)
}
