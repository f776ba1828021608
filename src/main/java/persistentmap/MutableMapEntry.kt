/*
 * A mutable map entry that writes changes back to the structure it came from.
 */
package persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/**
 * kind 0 entries reach their owner through an entries iterator. kind 1 entries wrap a LinkedValue
 * and put a rebuilt wrapper back into a builder map. value and setValue branch on kind, and
 * entryValue always holds the current value or wrapper, so reads never rely on the value stored in
 * MapEntry.
 */
class MutableMapEntry : MapEntry<Any?, Any?>, MutableMap.MutableEntry<Any?, Any?> {

    constructor(
        iterator: PersistentHashMapBuilderEntriesIterator<*, *>,
        key: Any?,
        value: Any?,
    ) : super(key, value) {
        kind = 0
        owner = iterator
        entryValue = value
    }

    constructor(
        map: PersistentHashMapBuilder<*, *>,
        key: Any?,
        value: LinkedValue<Any?>,
    ) : super(key, value.value) {
        kind = 1
        owner = map
        entryValue = value
    }

    /**
     * Any kind other than 0 is read as a LinkedValue, so entryValue must hold one for such
     * entries.
     */
    override val value: Any? get() =
        when (kind) {
            0 -> entryValue
            else -> (entryValue as LinkedValue<*>).value
        }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(newValue: Any?): Any? {
        val oldValue: Any?
        when (kind) {
            0 -> {
                // The local copy is updated before the write-back, so this entry's own reads match
                // the owner.
                oldValue = entryValue
                entryValue = newValue
                (owner as PersistentHashMapBuilderEntriesIterator<Any?, Any?>).setValue(key, newValue)
            }

            else -> {
                oldValue = (entryValue as LinkedValue<Any?>).value
                entryValue = (entryValue as LinkedValue<Any?>).withValue(newValue)
                (owner as MutableMap<Any?, LinkedValue<Any?>>).put(key, entryValue as LinkedValue<Any?>)
            }
        }
        return oldValue
    }

    // 0: plain value written back through an entries iterator; 1: value wrapped in a LinkedValue of a map
    val kind: Int
    /**
     * This is the entries iterator for kind 0 and the builder map for kind 1, and setValue casts
     * it to match.
     */
    val owner: Any
    var entryValue: Any?
}
