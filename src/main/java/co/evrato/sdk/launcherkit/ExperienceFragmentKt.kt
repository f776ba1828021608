/*
 * Argument keys that newInstance writes and onCreate reads back.
 */
package co.evrato.sdk.launcherkit

internal val REQUEST = "request"

internal val CONFIGURATION = "configuration"

internal val CORE = "core"
