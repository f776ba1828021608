package evrato.events

import co.evrato.sdk.interactkit.models.Event

import kotlin.coroutines.CoroutineContext

/**
 * Error handler that ignores the error.
 */
internal val NoOpErrorHandler = { _: Throwable, _: Event?, _: CoroutineContext -> }
