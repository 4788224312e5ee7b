/*
 * Declares a decoder set up by init with an id, which turns raw image data of a given width and
 * height into a String. It also exposes properties and info; every call but init declares
 * DecoderException.
 */
package com.synetec.omnidriver.api

interface Decoder {
    fun init(decoderId: Int)

    @Throws(DecoderException::class)
    fun exit()

    @Throws(DecoderException::class)
    fun decode(data: ByteArray, imageWidth: Int, imageHeight: Int): String

    @Throws(DecoderException::class)
    fun setDecodeProperty(propertyClass: Int, key: Int, value: Int)

    @Throws(DecoderException::class)
    fun getDecodeProperty(propertyClass: Int, key: Int): Int

    @Throws(DecoderException::class)
    fun getSupportedDecoder(): Int

    @Throws(DecoderException::class)
    fun getDecodeInfo(): String

    @Throws(DecoderException::class)
    fun getCodeType(): Int
}
