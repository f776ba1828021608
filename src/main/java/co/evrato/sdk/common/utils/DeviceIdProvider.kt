/*
 * Supplies a per-install device identifier. Reading id looks up a stored value in the default
 * SharedPrefsImpl file. When there is no stored value, it generates a random UUID, saves it under
 * the same key and returns it, so later reads return that saved value.
 */
package co.evrato.sdk.common.utils

import android.content.Context
import java.util.UUID

class DeviceIdProvider(override val context: Context) : DeviceToolsAPI {

    private val deviceIdKey: String = "shpref_default_evrato_sdk_device_id"


    override val id: String
        get() {
            val sharedPrefs = SharedPrefsImpl(context)
            val deviceId = sharedPrefs.read(deviceIdKey)
            // A null value means this is the first read on this install.
            return if (deviceId == null) {
                generateDeviceId(context)
            } else {
                deviceId
            }
        }

    /**
     * Sets the deviceID and saves it to the shared preferences.
     *
     * @return The new generated ID.
     */
    private fun generateDeviceId(context: Context): String {
        val newId = UUID.randomUUID().toString()
        SharedPrefsImpl(context).write(deviceIdKey, newId)
        return newId
    }
}
