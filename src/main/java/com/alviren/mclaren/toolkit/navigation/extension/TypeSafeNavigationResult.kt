package com.alviren.mclaren.toolkit.navigation.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

/**
 * Observes a result set via [setResultToPreviousEntry] in this [NavBackStackEntry]'s
 * [SavedStateHandle] and delivers it to [onValue] exactly once.
 *
 * Typed values are serialized as JSON and stored in the [SavedStateHandle].
 *
 * @param onValue Invoked with the deserialized value when a result matching [T]'s
 * serial name is present. The entry is cleared before the callback runs.
 */
@OptIn(InternalSerializationApi::class)
@Composable
inline fun <reified T : Any> NavBackStackEntry.callbackArgument(noinline onValue: (T) -> Unit) {
    // The key comes from the static type T, while setResultToPreviousEntry derives it from the
    // value's runtime class. A result sent as a subtype of T therefore gets a different key and
    // never reaches this observer.
    val serializer = T::class.serializer()
    val resultKey = serializer.resultName()
    // The observer is registered once per entry, so this lets it call the latest lambda after
    // recomposition.
    val currentOnValue by rememberUpdatedState(onValue)

    DisposableEffect(this) {
        val entry = this@callbackArgument
        val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                entry.savedStateHandle.contains(resultKey)
            ) {
                // The key is removed before decoding, so a later ON_RESUME never redelivers it. A
                // value that fails to decode is dropped too, and the exception is thrown from the
                // observer.
                val arg = entry.savedStateHandle.consumeArgument<String>(resultKey)
                val data = arg!!
                val args = Json.decodeFromString(serializer, data)
                currentOnValue(args)
            }
        }

        // Adding an observer replays events up to the current state. A result already present when
        // this runs is delivered immediately if the entry is resumed.
        entry.lifecycle.addObserver(observer)
        onDispose {
            entry.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Returns this saved state value, and clears from this savedStateHandle, or null if
 * no such key exists.
 */
@PublishedApi
internal fun <T> SavedStateHandle.consumeArgument(key: String): T? {
    return this.remove<T>(key)
}

@PublishedApi
internal fun <T> KSerializer<T>.resultName(): String = descriptor.serialName + "_result"

/**
 * Serializes [data] as JSON and stores it in the previous back stack entry's
 * [SavedStateHandle], keyed by the value's serial name.
 */
@OptIn(InternalSerializationApi::class)
@ExperimentalSerializationApi
fun <T : Any> NavController.setResultToPreviousEntry(data: T) {
    @Suppress("UNCHECKED_CAST")
    val serializer = data::class.serializer() as KSerializer<T>
    val json = Json.encodeToString(serializer, data)
    // With no previous entry, the result is silently dropped.
    previousBackStackEntry?.savedStateHandle?.set(serializer.resultName(), json)
}
