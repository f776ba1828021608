/*
 * Holds per-environment string maps, each decoded through ConfigEnvironmentSerializer; production
 * is required, while development and staging default to null when missing.
 */
package com.alviren.mclaren.config.model

import com.alviren.mclaren.config.ConfigEnvironmentSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Config(
    @Serializable(with = ConfigEnvironmentSerializer::class)
    val production: Map<String, String>,
    @Serializable(with = ConfigEnvironmentSerializer::class)
    val development: Map<String, String>? = null,
    @Serializable(with = ConfigEnvironmentSerializer::class)
    val staging: Map<String, String>? = null,
)
