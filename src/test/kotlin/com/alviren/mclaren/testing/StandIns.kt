package com.alviren.mclaren.testing

import com.brightcove.player.edge.Catalog
import stubs.api.StandInApiServer
import stubs.brightcove.PlaybackApiServer
import stubs.evrato.EvratoStandIn

/**
 * The stand-in servers, each started once per test JVM; the app's config reads the API's address from
 * [StandInApiServer.HOST_PROPERTY] when the Application starts, so tests touch [api] before that. The Brightcove
 * stand-in's catalog reads [Catalog.BASE_URL_PROPERTY] at each look-up.
 */
object StandIns {
    /**
     * Started at most once, then kept for the life of the JVM; the host property is set only after
     * start returns.
     */
    val api: StandInApiServer by lazy {
        StandInApiServer().start().also { System.setProperty(StandInApiServer.HOST_PROPERTY, it.hostPort) }
    }

    /** Brightcove's Playback API and the media files (videos, images) the data points at. */
    val brightcove: PlaybackApiServer by lazy {
        // The property is read at each look-up, so setting it on first access is early enough.
        PlaybackApiServer().start().also { System.setProperty(Catalog.BASE_URL_PROPERTY, it.playbackUrl) }
    }

    /** The Evrato host, started by [AppTestRunner] before any Application. */
    val evrato: EvratoStandIn get() = EvratoStandIn.shared
}
