/*
 * Tracks nested status bar icon requests as a stack; the newest entry sets isDarkIcons, with false
 * when the stack is empty.
 */
package com.alviren.mclaren.toolkit.scaffold.system_bars

import androidx.compose.runtime.mutableStateListOf

class StatusBarState {
    // Stack of requested icon modes; the most recent request wins.
    private val darkIconStack = mutableStateListOf<Boolean>()

    val isDarkIcons: Boolean
        get() = darkIconStack.lastOrNull() ?: false

    internal fun push(darkIcons: Boolean) {
        darkIconStack.add(darkIcons)
    }

    /**
     * Removes the latest equal value, not necessarily the caller's own entry, which is harmless
     * because equal values are interchangeable.
     */
    internal fun pop(darkIcons: Boolean) {
        val index = darkIconStack.lastIndexOf(darkIcons)
        if (index >= 0) {
            darkIconStack.removeAt(index)
        }
    }
}
