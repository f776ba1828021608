/*
 * Enumerates the three target kinds an internal link can carry.
 */
package com.alviren.mclaren.domain.common.model.content

/**
 * Target kind of a [Link.Internal]: an article id, a screen path or a deep link.
 */
enum class LinkType {
    Article,
    Screen,
    Deeplink,
}
