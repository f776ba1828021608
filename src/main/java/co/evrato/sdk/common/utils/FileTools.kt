/*
 * Saves an LRUCache to a file with Java object serialization and loads it back. read creates the
 * file if it is missing and deserializes the objects it holds. write replaces the file's contents
 * with one serialized cache. Callers pair them as read, modify, write. read prints exceptions and
 * returns whatever cache it holds, while write lets them reach the caller.
 */
package co.evrato.sdk.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FileTools {

    fun <K, V> read(fileName: String): LRUCache<K, V> {
        var input: ObjectInputStream? = null
        var fileInputStream: FileInputStream? = null
        var prefsHashMap = LRUCache<K, V>()

        try {
            val file = File(fileName)
            if (!file.exists()) {
                // A newly created file is empty, so available() is 0 and read returns the fresh
                // empty cache.
                file.createNewFile()
            }

            fileInputStream = FileInputStream(fileName)

            // Each object gets a fresh ObjectInputStream to read its stream header; if the file
            // holds several caches, only the last one read is returned.
            while (fileInputStream.available() > 0) {
                input = ObjectInputStream(fileInputStream)
                prefsHashMap = input.readObject() as LRUCache<K, V>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return prefsHashMap
    }

    fun <K, V> write(fileName: String, prefs: LRUCache<K, V>) {
        var fileOutputStream: FileOutputStream? = null
        var output: ObjectOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(fileName)
            output = ObjectOutputStream(fileOutputStream)
            output.writeObject(prefs)
            output.flush()
        } finally {
            try {
                output?.close()
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
