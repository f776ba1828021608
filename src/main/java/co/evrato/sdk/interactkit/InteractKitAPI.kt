/*
 * The public contract of the interact kit, on top of the kit lifecycle. It loads the project
 * asynchronously through a Result callback and returns all events synchronously. It also sets how
 * far the stream is delayed, and signs in with a session signature, where an optional callback
 * reports success as a Boolean.
 */
package co.evrato.sdk.interactkit

import android.content.Context
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.EvratoKit
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Project
import kotlin.time.Duration

/**
 * The interact kit: a project's events and their elements, live from the connect server.
 */
interface InteractKitAPI : EvratoKit {
    val configurationProvider: ConfigurationProvider

    fun getProject(context: Context, completion: (Result<Project>) -> Unit)

    fun getAllEvents(): ArrayList<Event>

    fun setStreamSyncDelay(delay: Duration)

    fun login(signature: Signature, completion: ((Boolean) -> Unit)?)
}
