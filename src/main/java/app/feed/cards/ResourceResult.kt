package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult

/**
 * Holds either a mapped [value] or the [failure] that prevented mapping it.
 */
internal data class ResourceResult(
    val value: Any? = null,
    val failure: ActivityItemMapResult.Failure? = null,
)
