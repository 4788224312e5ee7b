/*
 * Provides a key-value object cache on top of SqlManager, storing each value as bytes made with
 * Java object serialization. saveCache serializes a value and saves or updates it under a key.
 * getCache loads the bytes and deserializes them, casting to the caller's type without a check. If
 * serialization fails, an empty array is stored, and it reads back as null.
 */
package com.talvatia.pay.kds.utils

import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.saas.model.Cache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FyStorage {

    const val SAVE_SHOP_KDS_INFOS         = "save_kds_infos"                   //商户的 KDS 信息
    const val SAVE_CURRENT_KDS_DEVICE_INFO  = "save_current_kds_info"
    // 自定义菜品的排序
    const val KEY_DISH_SORT_LIST = "dish_sort_list"


    /**
     *存储一个对象
     */
    fun <T> saveCache(key: String, body: T) {
        val cacheData = Cache()
        cacheData.key = key
        cacheData.setData(toByteArray<T>(body))
        SqlManager.getInstance().saveOrUpdateCacheData(cacheData)
    }

    /**
     * 获取一个对象
     */
    fun <T> getCache(key: String):T? {
        var body: T? = null
        val cacheData = SqlManager.getInstance().getCacheData(key)
        if (cacheData?.getData() != null){
            // Generic erasure makes this cast unchecked, so a wrong T shows up as a
            // ClassCastException where the result is used, not here.
            body = toObject(cacheData.getData() as ByteArray) as T?
        }
        return body
    }

    /**
     * 删除一个对象
     */
    fun deleteCache(key: String) {
        // Only the key of this Cache object is passed on to the removal.
        val cacheData = Cache()
        cacheData.key = key
        SqlManager.getInstance().removeCacheData(cacheData.key)
    }

    fun clearAllCache() {
        SqlManager.getInstance().clearCacheData()
    }

    private fun <T> toByteArray(body: T): ByteArray? {
        var bytes = ByteArray(0)
        var baos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            oos!!.writeObject(body)
            oos.flush()
            // Bytes are taken after flush so that data buffered in the object stream is included.
            bytes = baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            baos?.close()
            oos?.close()
        }
        return bytes
    }

    private fun toObject(data: ByteArray): Any? {
        var value: Any? = null
        var bais: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            bais = ByteArrayInputStream(data)
            ois = ObjectInputStream(bais)
            // Any exception, including a missing class or corrupt or empty bytes, is printed and
            // leaves the result null.
            value = ois!!.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bais?.close()
            ois?.close()
        }
        return value
    }
}
