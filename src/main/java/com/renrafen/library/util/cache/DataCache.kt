package com.renrafen.library.util.cache

import android.content.Context
import android.os.Parcelable
import com.renrafen.library.base.appContext
import com.tencent.mmkv.MMKV

/**
 * Wraps one MMKV instance. Instances are created only through the companion factories.
 */
class DataCache private constructor(private val mmkv: MMKV) {

    companion object {
        /**
         * 初始化数据缓存
         */
        fun initialize(context: Context) {
            MMKV.initialize(appContext)
        }

        /**
         * These values are passed straight through to MMKV as its process mode, so they must equal
         * MMKV's own SINGLE_PROCESS_MODE (1) and MULTI_PROCESS_MODE (2).
         */
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        @JvmStatic
        fun withID(fileName: String): DataCache {
            // MMKV is initialized here if no root directory is set yet, so a cache can be opened
            // even when initialize was never called. Every factory below repeats this check.
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }
            val mmkv = MMKV.mmkvWithID(fileName)
            return DataCache(mmkv)
        }

        @JvmStatic
        fun withID(fileName: String, @ProcessMode mode: Int): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }
            val mmkv = MMKV.mmkvWithID(fileName, mode)
            return DataCache(mmkv)
        }

        @JvmStatic
        fun withID(fileName: String, @ProcessMode mode: Int, cryptKey: String): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }
            val mmkv = MMKV.mmkvWithID(fileName, mode, cryptKey)
            return DataCache(mmkv)
        }

        @JvmStatic
        fun withID(fileName: String, relativePath: String): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }

            // If MMKV cannot open the file under relativePath, the same file name is opened in the
            // default root directory. Data written then lands in a different place than the caller
            // asked for.
            var mmkv = MMKV.mmkvWithID(fileName, relativePath)
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID(fileName)
            }

            return DataCache(mmkv)
        }

        @JvmStatic
        fun withID(fileName: String, @ProcessMode mode: Int, cryptKey: String, relativePath: String): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }

            var mmkv = MMKV.mmkvWithID(fileName, mode, cryptKey, relativePath)
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID(fileName, mode, cryptKey)
            }

            return DataCache(mmkv)
        }

        @JvmStatic
        fun withAshmemID(context: Context, fileName: String, size: Int,  @ProcessMode mode: Int, cryptKey: String): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }

            // If the ashmem-backed instance cannot be created, a file-backed instance with the
            // same name, mode and key is used. Values then persist on disk instead.
            var mmkv = MMKV.mmkvWithAshmemID(context, fileName, size, mode, cryptKey)
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID(fileName, mode, cryptKey)
            }

            return DataCache(mmkv)
        }

        @JvmStatic
        fun withDefault(): DataCache {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(appContext)
            }

            // The file ID and crypt key are fixed. Changing the key makes the values already
            // stored in this file unreadable.
            val mmkv = MMKV.mmkvWithID("xh_default", SINGLE_PROCESS_MODE, "xh_default_key")
            return DataCache(mmkv)
        }

    }

    fun putData(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * Returns the Long value of the key's value, or 0L if the key is missing.
     */
    fun getLongData(key: String): Long {
        return mmkv.getLong(key, 0)
    }

    /**
     * Returns the Long value of the key's value, or 'defValue' if the key is missing.
     */
    fun getLongData(key: String, defValue: Long): Long {
        return mmkv.getLong(key, defValue)
    }

    fun putData(key: String, value: Set<String>?) {
        // A null value removes the key, so a later read returns the getter's default rather than a
        // stored null.
        if (value == null) {
            deleteData(key)
        } else {
            mmkv.encode(key, value)
        }
    }

    /**
     * Returns the set<String> value of the key's value, or null if the key is missing.
     */
    fun getStringSetData(key: String): Set<String>? {
        return mmkv.getStringSet(key, null)
    }

    /**
     * Returns the set<String> value of the key's value, or 'defValues' if the key is missing.
     * Never returns null.
     */
    fun getStringSetData(key: String, defValues: Set<String>): Set<String> {
        // Falls back to an empty HashSet if MMKV returns null, so the result is never null.
        return mmkv.getStringSet(key, defValues) ?: HashSet()
    }

    /**
     * Returns the set of strings stored for 'key', or 'defValues' if the key is missing.
     */
    fun getStringSetData2(key: String, defValues: Set<String>?): Set<String>? {
        return mmkv.getStringSet(key, defValues)
    }

    fun putData(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * Returns the Boolean value of the key's value, or false if the key is missing.
     */
    fun getBooleanData(key: String): Boolean {
        return mmkv.getBoolean(key, false)
    }

    /**
     * Returns the Boolean value of the key's value, or 'defValue' if the key is missing.
     */
    fun getBooleanData(key: String, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    fun putData(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    /**
     * Returns the Double value of the key's value, or 0.0 if the key is missing.
     */
    fun getDoubleData(key: String): Double {
        return mmkv.decodeDouble(key, 0.0)
    }

    /**
     * Returns the Double value of the key's value, or 'defValue' if the key is missing.
     */
    fun getDoubleData(key: String, defValue: Double): Double {
        return mmkv.decodeDouble(key, defValue)
    }
    fun putData(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * Returns the integer value of the key's value, or 0 if the key is missing.
     */
    fun getIntData(key: String): Int {
        return mmkv.getInt(key, 0)
    }

    /**
     * Returns the Int value of the key's value, or 'defValue'  if the key is missing.
     */
    fun getIntData(key: String, defValue: Int): Int {
        return mmkv.getInt(key, defValue)
    }

    fun putData(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    /**
     * Returns the Float value of the key's value, or 0F if the key is missing.
     */
    fun getFloatData(key: String): Float {
        return mmkv.getFloat(key, 0F)
    }

    /**
     * Returns the Float value of the key's value, or 'defValue' if the key is missing.
     */
    fun getFloatData(key: String, defValue: Float): Float {
        return mmkv.getFloat(key, defValue)
    }

    fun putData(key: String, value: ByteArray?) {
        if (value == null) {
            deleteData(key)
        } else {
            mmkv.encode(key, value)
        }
    }

    fun getByteArrayData(key: String): ByteArray? {
        return mmkv.getBytes(key, null)
    }

    fun getByteArrayData(key: String, defValue: ByteArray): ByteArray {
        return mmkv.getBytes(key, defValue)
    }

    fun putData(key: String, value: String?) {
        if (value == null) {
            deleteData(key)
        } else {
            mmkv.encode(key, value)
        }
    }

    fun getStringData(key: String): String {
        // A missing key and a stored empty string both return "". Use getStringOrNull to tell them
        // apart.
        return mmkv.getString(key, "") ?: ""
    }

    fun getStringData(key: String, defValue: String?): String? {
        return mmkv.getString(key, defValue)
    }

    fun getStringOrNull(key: String): String? {
        return mmkv.getString(key, null)
    }


    fun putData(key: String, value: Parcelable?) {
        if (value == null) {
            deleteData(key)
        } else {
            mmkv.encode(key, value)
        }
    }

    /**
     * Returns null if the key is missing.
     */
    fun <T: Parcelable> getParcelableData(key: String, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    fun deleteData(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Only the in-memory copy is dropped. Stored values stay in the file.
     */
    fun clearMemoryCache() {
        mmkv.clearMemoryCache()
    }

    /**
     * Removes every key in this file, not only those written through this instance.
     */
    fun clearAll() {
        mmkv.clearAll()
    }
}
