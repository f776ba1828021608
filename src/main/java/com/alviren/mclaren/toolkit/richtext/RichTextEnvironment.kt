/*
 * Gives child composables a function that turns a string key into a MutableState<Boolean> backed
 * by one map, which rememberSaveable keeps across recreation.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Reading this outside ProvideRichTextEnvironment fails at once with an error, because it has no
 * default.
 */
val LocalRichTextExpandedProvider: ProvidableCompositionLocal<(String) -> MutableState<Boolean>> =
    staticCompositionLocalOf<(String) -> MutableState<Boolean>> { error("ProvideRichTextEnvironment not found.") }

@Composable
fun ProvideRichTextEnvironment(content: @Composable () -> Unit) {
    val saver = mapSaver<SnapshotStateMap<String, Boolean>>(
        save = { it.toMap() },
        restore = { saved ->
            mutableStateMapOf<String, Boolean>().apply {
                // Restored values are cast back to Boolean, since save only writes the map's
                // Boolean entries.
                saved.forEach { (key, value) -> put(key, value as Boolean) }
            }
        }
    )
    val expandedMap = rememberSaveable(saver = saver) { mutableStateMapOf<String, Boolean>() }

    // Each call builds a new wrapper, but wrappers for the same key share one map entry.
    fun provider(key: String): MutableState<Boolean> = ExpandedState(expandedMap, key)

    CompositionLocalProvider(LocalRichTextExpandedProvider provides ::provider, content)
}
