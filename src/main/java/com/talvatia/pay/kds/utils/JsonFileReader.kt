/*
 * Reads files from the app's assets into strings in two ways. On an IOException the stack trace is
 * printed. getJson then returns whatever was read, while getJsonByTxt returns an empty string.
 */
package com.talvatia.pay.kds.utils

import android.content.Context
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

object JsonFileReader {

    /**
     * 从 assets 读取二进制文件内容并转为字符串
     * 使用 @JvmStatic 让 Java 能像调用 static 方法一样直接调用
     */
    @JvmStatic
    fun getJson(context: Context, fileName: String): String {
        // Collects raw bytes despite its name; closing a ByteArrayOutputStream has no effect on
        // its contents.
        val stringBuilder = ByteArrayOutputStream()
        try {
            val assetManager = context.assets
            val bf = BufferedInputStream(assetManager.open(fileName))
            val buffer = ByteArray(1024)
            var len: Int
            // Copies up to 1024 bytes at a time until read returns -1 at end of stream.
            while (bf.read(buffer).also { len = it } != -1) {
                stringBuilder.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                stringBuilder.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Decodes the bytes with the platform default charset. It is empty if the asset could not
        // be opened.
        return stringBuilder.toString()
    }

    /**
     * 读取文本文件内容
     */
    @JvmStatic
    fun getJsonByTxt(context: Context, fileName: String): String {
        return try {
            val am = context.assets
            val ims = am.open(fileName)
            // The buffer is sized from available() and filled by a single read call.
            val length = ims.available()
            val buffer = ByteArray(length)
            ims.read(buffer)
            ims.close()
            String(buffer)
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
    }
}
