/*
 * Filters standings down to those flagged isMcLaren, keeping their order.
 */
package com.alviren.mclaren.domain.feed.model

fun Iterable<Standing>.filterIsMclaren(): List<Standing> {
    return filter { it.isMcLaren }
}
