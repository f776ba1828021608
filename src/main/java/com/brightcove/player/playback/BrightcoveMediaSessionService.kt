package com.brightcove.player.playback

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.service.media.MediaBrowserService
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 *
 * A [android.app.Service] extension for began a media playback session with a
 * notification.
 *
 * @constructor Instantiates a [MediaSessionService] for handling a media playback session and a
 * lock screen notification.
 * @see [MediaSessionService] for more information.
 */
@OptIn(UnstableApi::class)
internal class BrightcoveMediaSessionService : MediaSessionService() {

    /**
     * Returns an [IBinder] for this service when content is playing from this device.
     */
    private val binder: IBinder = LocalBinder()

    /**
     * Null until setMediaSession is called, and again after onDestroy; onGetSession returns this
     * value as is.
     */
    private var mediaSession: MediaSession? = null

    /**
     * Sets the [MediaSession] object to support callback control logic for the media
     * playback session.
     *
     * @param mediaSession [MediaSession] object to support callback control logic for the
     * media playback session
     */
    fun setMediaSession(mediaSession: MediaSession) {
        this.mediaSession = mediaSession
    }

    /**
     * Sets the [MediaNotification.Provider] object for this service.
     * @param notification the [MediaNotification.Provider] object builder.
     */
    fun setNotification(notification: MediaNotification.Provider?) {
        // A null provider leaves the current notification provider unchanged.
        notification?.apply {
            setMediaNotificationProvider(this)
        }
    }

    /**
     * [Binder] extension for this service
     */
    inner class LocalBinder : Binder() {
        /**
         * Handles the callback request to return this service object.
         *
         * @return [BrightcoveMediaSessionService] object.
         */
        val service: BrightcoveMediaSessionService
            get() = this@BrightcoveMediaSessionService
    }

    /**
     * Manages the call to determine whether the client will be bound locally and/or remote.
     *
     * @param intent the connect [Intent] to determine client binding.
     * @return an [IBinder] object to return to the clients from the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val action = intent?.action
        // Clients binding with the media session or media browser action get the
        // MediaSessionService binder so controllers can connect. Any other action, including a
        // null intent, gets the LocalBinder, which hands back this service instance.
        return if (
            listOf(MediaSessionService.SERVICE_INTERFACE, MediaBrowserService.SERVICE_INTERFACE)
                .contains(action)
        ) {
            super.onBind(intent)
        } else binder
    }

    /**
     * Takes care of cleaning up when the service is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player is read through the session, so both releases must run before the field is
        // cleared.
        mediaSession?.release()
        mediaSession?.player?.release()

        // Clearing the field makes later onGetSession calls return null instead of a released
        // session.
        mediaSession = null
    }

    /**
     * Returns the [MediaSession] for the controller.
     *
     * @param controllerInfo the information about the controller
     * @return a [MediaSession] for the connecting controller
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    /**
     * Called when the user removes a task at any time. This method takes care of stopping the service.
     *
     * @param rootIntent an [Intent] object to mark the stop state of the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // This pauses the players and stops the service when the user removes the task.
        pauseAllPlayersAndStopSelf()
    }
}
