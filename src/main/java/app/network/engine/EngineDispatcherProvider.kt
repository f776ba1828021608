package app.network.engine

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.ioDispatcher
import io.ktor.util.SilentSupervisor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName

// The configured dispatcher, falling back to the IO dispatcher.
val HttpClientEngineBase.KtorDispatcher: CoroutineDispatcher
    get() = config.dispatcher ?: ioDispatcher()

// Supervised context on the engine dispatcher, named after the engine.
val HttpClientEngineBase.KtorEngineContext: CoroutineContext
    get() = SilentSupervisor()
        .plus(dispatcher)
        .plus(CoroutineName("$engineName-context"))
