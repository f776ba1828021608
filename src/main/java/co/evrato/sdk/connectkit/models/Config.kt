/*
 * A Gson model of the connect-server settings; SerializedName maps the snake_case JSON keys onto
 * the camelCase fields. A plain class has no generated toString, so the one below lists every
 * field by hand.
 */
package co.evrato.sdk.connectkit.models

import com.google.gson.annotations.SerializedName

/**
 * The connect server's settings, read from the host's config/enmasse.json: where its websocket
 * listens and how long a connection may take and stay idle, in seconds.
 */
class Config(
    val host: String,
    val port: Int,
    @SerializedName("secure_port") val securePort: Int,
    @SerializedName("connection_timeout") val connectionTimeout: Int,
    @SerializedName("inactivity_timeout") val inactivityTimeout: Int,
) {
    override fun toString(): String =
        "Config(host=$host, port=$port, securePort=$securePort, connectionTimeout=$connectionTimeout, " +
            "inactivityTimeout=$inactivityTimeout)"
}
