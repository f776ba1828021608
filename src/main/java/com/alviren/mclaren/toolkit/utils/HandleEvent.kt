/*
 * Collects an event flow inside a composition and hands each event to a suspending handler.
 */
package com.alviren.mclaren.toolkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.alviren.mclaren.mvi.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Composable
fun <T : Event> HandleEvents(
    eventFlow: Flow<T>,
    key: Any? = Unit,
    content: suspend CoroutineScope.(T) -> Unit,
) {
    // Changing key cancels and restarts collection; the default Unit never changes.
    LaunchedEffect(key) {
        eventFlow.collect { event -> content(event) }
    }
}
