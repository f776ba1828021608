/*
 * Link target: an internal path with its type, an external URL, or Invalid.
 */
package com.alviren.mclaren.domain.common.model.content

sealed class Link {

    data class Internal(
        val path: String,
        val linkType: LinkType,
    ) : Link()

    data class External(
        val url: String,
    ) : Link()

    data object Invalid : Link()
}
