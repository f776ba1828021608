/*
 * Wraps one configuration string in an inline value class, with a shared empty instance.
 */
package com.alviren.mclaren.config.model

@JvmInline
value class ConfigValue(val value: String) {
    companion object {
        val empty = ConfigValue("")
    }
}
