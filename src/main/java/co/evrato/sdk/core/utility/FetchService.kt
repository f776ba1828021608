/*
 * Produces a core's Options. It returns the options the core already holds when they are valid;
 * otherwise it downloads the project URL and parses it. The callback form runs the suspend form on
 * the IO dispatcher in GlobalScope and wraps any exception in a Result, so the completion runs off
 * the main thread.
 */
package co.evrato.sdk.core.utility

import co.evrato.sdk.common.models.Options
import co.evrato.sdk.core.Core
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches a core's options from its project URL, a JSON document {"host": "...", "projectId":
 * "..."}. A core configured with host and project already holds them and fetches nothing.
 */
internal class FetchService(private val core: Core) {

    fun requestOptions(completion: (Result<Options>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            completion(runCatching { requestOptions() })
        }
    }

    suspend fun requestOptions(): Options {
        val options = core.options
        if (options.areValid) return options
        // Options that are invalid and have no URL fail with IllegalStateException, which the
        // callback form turns into a failed Result.
        val url = options.projectURL ?: throw IllegalStateException("EvratoSDK Core has no project URL")
        return withContext(Dispatchers.IO) {
            val json = JSONObject(url.readText())
            Options(json.getString("host"), json.getString("projectId"))
        }
    }
}
