package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable

/**
 * JSON:API links object. [next] is the URL of the following page, null on the last page.
 */
@Serializable
data class JsonApiLinks(
    val self: String? = null,
    val related: String? = null,
    val first: String? = null,
    val prev: String? = null,
    val next: String? = null,
    val last: String? = null,
    /** The app screen a resource opens, as a deep link. */
    val deepLink: String? = null,
)
