/*
 * Callback contracts for the page bridge: one runs a script and returns its string result
 * asynchronously, the other signals that scripts loaded.
 */
package co.evrato.sdk.launcherkit.comm

/** Runs JavaScript in the experience's page and hands back its result. */
interface JSEvaluator {
    fun evaluateJavascript(jsFunction: String, response: (String) -> Unit)
}

/** Told by the bridge about the SDK's own page events. */
internal interface InternalCommunicationBridgeListener {
    fun onJSLoaded()
}
