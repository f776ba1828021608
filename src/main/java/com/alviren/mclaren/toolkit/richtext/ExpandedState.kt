/*
 * Adapts one key of a shared snapshot map into a MutableState that holds no state of its own.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class ExpandedState(
    val expandedMap: SnapshotStateMap<String, Boolean>,
    val key: String
) : MutableState<Boolean> {
    /**
     * Nothing is stored here; a key that was never set reads as false.
     */
    override var value: Boolean
        get() = expandedMap[key] ?: false
        set(value) {
            expandedMap[key] = value
        }

    override fun component1(): Boolean = value

    @Suppress("KotlinOperator")
    override fun component2(): (Boolean) -> Unit = { value = it }

}
