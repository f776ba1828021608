/*
 * Stores string values in one serialized LRUCache file inside the given cache directory. Each read
 * reloads the whole file, and each write reads it, adds the entry and rewrites the file.
 */
package co.evrato.sdk.common.utils

import java.io.File

class LocalStorage(var cacheDirPath: String) {

    companion object {
        const val KEY_SESSION_ID = "key_session_id"
    }

    private fun getFileStoragePath(): String {
        return "$cacheDirPath${File.separator}enmasse_storage.ser"
    }

    fun readString(key: String): String? {
        return FileTools.read<String, Any>(getFileStoragePath())[key] as String?
    }

    fun writeString(key: String, value: String?) {
        // A null value writes nothing and leaves any existing entry for the key unchanged.
        value?.let {
            val fileDatas = FileTools.read<String, String>(getFileStoragePath())
            fileDatas.put(key, value)
            FileTools.write(getFileStoragePath(), fileDatas)
        }
    }
}
