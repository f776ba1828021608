/*
 * Contract for keeping a player of type T for each video id, with separate fullscreen and
 * non-fullscreen entries.
 */
package com.alviren.mclaren.domain.toolkit.video

internal interface PlayerRegistry<T> {
    /**
     * fullscreen defaults to false, so calls that omit it address the non-fullscreen entry.
     */
    fun put(videoId: String, player: T, fullscreen: Boolean = false)
    fun get(videoId: String, fullscreen: Boolean = false): T?
    fun remove(videoId: String, fullscreen: Boolean = false)
    fun allReleased(videoId: String): Boolean
}
