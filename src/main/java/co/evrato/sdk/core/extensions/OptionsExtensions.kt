/*
 * Reads a JSON file from assets into a new Options, copying host and projectId into host and
 * projectUUID. A missing key does not fail but yields optString's default, while any exception
 * gives null, including a missing file or malformed JSON.
 */
package co.evrato.sdk.core.extensions

import android.content.Context
import co.evrato.sdk.common.models.Options
import org.json.JSONObject

/**
 * Options from a JSON file in the app's assets, such as {"host": "...", "projectId": "..."}.
 * A missing or unreadable file gives null.
 */
fun Options.Companion.jsonConfiguration(context: Context, file: String): Options? =
    runCatching {
        // use closes the reader even when reading fails.
        val json = JSONObject(context.assets.open(file).bufferedReader().use { it.readText() })
        Options().apply {
            host = json.optString("host")
            projectUUID = json.optString("projectId")
        }
    }.getOrNull()
