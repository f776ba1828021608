/*
 * A bounded map in access order: the true flag makes every get or put move an entry to the end, so
 * the eldest entry is the least recently used one.
 */
package co.evrato.sdk.common.utils

import java.io.Serializable

/**
 * A map that keeps at most [maxSize] entries and drops the least recently used one beyond that.
 * It is Serializable so that [FileTools] can store it whole.
 */
class LRUCache<K, V>(private val maxSize: Int = DEFAULT_MAX_SIZE) :
    LinkedHashMap<K, V>(16, 0.75f, true), Serializable {

    /**
     * LinkedHashMap calls this after each put. With maxSize 500, adding a 501st key drops the
     * entry that was read or written longest ago.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize

    companion object {
        private const val serialVersionUID = 1L
        const val DEFAULT_MAX_SIZE = 500
    }
}
