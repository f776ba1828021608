/*
 * Read-only lookup of one configuration value by its string key.
 */
package com.alviren.mclaren.config

import com.alviren.mclaren.config.model.ConfigValue

interface ConfigRepository {

    operator fun get(key: String): ConfigValue
}
