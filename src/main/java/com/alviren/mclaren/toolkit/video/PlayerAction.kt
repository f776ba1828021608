/*
 * Defines the player events a video screen can dispatch, each carrying a video id or error text.
 */
package com.alviren.mclaren.toolkit.video

sealed class PlayerAction {

    data class EnterFullscreen(val videoId: String, val position: Long) : PlayerAction()

    data class ExitFullscreen(val videoId: String, val position: Long) : PlayerAction()

    data class OnVideoTapped(val videoId: String) : PlayerAction()

    data class OnVideoError(val error: String) : PlayerAction()
}
