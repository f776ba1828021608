/*
 * An SDK exception whose text gives its class name and its cause's message, or Unspecified when
 * there is none.
 */
package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.exceptions.EvratoSdkException

class ExperienceViewException(cause: Exception? = null) : EvratoSdkException(cause = cause) {
    override fun toString(): String {
        return this::class.java.name + ": cause " + (cause?.message ?: "Unspecified")
    }
}
