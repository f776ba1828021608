/*
 * Wraps two optional hooks for a media session's notification: a provider that prepares the
 * accepted connection result carrying custom actions, and a handler for incoming custom commands.
 * Each call is passed to whichever hook was given; a missing hook yields null from
 * setupCustomActions or ERROR_NOT_SUPPORTED from onHandleCustomCommand.
 */
package com.brightcove.player.playback

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ConnectionResult
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult

@OptIn(UnstableApi::class)
internal class MediaNotificationActions(
    private val customActionsProvider: CustomActionsProvider? = null,
    private val customCommandHandler: CustomCommandHandler? = null
) {

    fun hasCustomActionsProvider(): Boolean {
        return customActionsProvider != null
    }

    fun hasCustomCommandHandler(): Boolean {
        return customCommandHandler != null
    }

    fun onHandleCustomCommand(
        mediaSession: MediaSession?,
        controllerInfo: MediaSession.ControllerInfo?,
        customCommand: SessionCommand?,
        args: Bundle? = null
    ): Int {
        // Only an explicit true counts as handled; a false return and an absent handler both map
        // to ERROR_NOT_SUPPORTED.
        return if (customCommandHandler?.onHandleCustomCommand(
                mediaSession = mediaSession,
                controllerInfo = controllerInfo,
                customCommand = customCommand,
                args = args
            ) == true
        ) {
            SessionResult.RESULT_SUCCESS
        } else {
            SessionError.ERROR_NOT_SUPPORTED
        }
    }

    fun setupCustomActions(mediaSession: MediaSession): ConnectionResult? {
        // Returns null when no provider was supplied; otherwise the provider's builder is built
        // here.
        return customActionsProvider?.onSetupCustomActions(mediaSession)?.build()
    }

    interface CustomActionsProvider {
        /**
         * Implementations return the builder unbuilt, because setupCustomActions calls build() on
         * it.
         */
        fun onSetupCustomActions(mediaSession: MediaSession): ConnectionResult.AcceptedResultBuilder
    }

    interface CustomCommandHandler {

        fun onHandleCustomCommand(
            mediaSession: MediaSession?,
            controllerInfo: MediaSession.ControllerInfo?,
            customCommand: SessionCommand?,
            args: Bundle?
        ): Boolean
    }
}
