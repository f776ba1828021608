/*
 * DataProvider branches on this value; leaving LIVE drops the listings subscription.
 */
package co.evrato.sdk.interactkit

/**
 * How project data is fetched: LIVE over the connect server's channels, which keep sending
 * updates, or ON_DEMAND from the host's static files.
 */
enum class RetrievalMode {
    LIVE,
    ON_DEMAND,
}
