/*
 * Contract for objects exposing an Android Context and a device identifier string.
 */
package co.evrato.sdk.common.utils

import android.content.Context

interface DeviceToolsAPI {
    val context: Context
    val id: String
}
