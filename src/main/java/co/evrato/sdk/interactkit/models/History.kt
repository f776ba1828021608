package co.evrato.sdk.interactkit.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * An event's history as the host serves it: the event it belongs to and its elements, each as the
 * JSON of an element message.
 */
class History(
    val config: HistoryConfig?,
    @SerializedName("timeline") val timeLine: ArrayList<JsonObject>?,
)

/** The event a [History] belongs to. */
class HistoryConfig(val id: String)
