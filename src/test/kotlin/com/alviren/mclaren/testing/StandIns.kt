package com.alviren.mclaren.testing

import stubs.api.StandInApiServer
import stubs.evrato.EvratoStandIn

/**
 * The stand-in API server, started once per test JVM; the app's config reads its address from
 * [StandInApiServer.HOST_PROPERTY] when the Application starts, so tests touch [api] before that.
 */
object StandIns {
    val api: StandInApiServer by lazy {
        StandInApiServer().start().also { System.setProperty(StandInApiServer.HOST_PROPERTY, it.hostPort) }
    }

    /** The Evrato host, started by [AppTestRunner] before any Application. */
    val evrato: EvratoStandIn get() = EvratoStandIn.shared
}
