/*
 * Current environment's name and type; the type defaults to DEVELOPMENT.
 */
package com.alviren.mclaren.config

data class Environment(
    val name: String = "",
    val type: EnvironmentType = EnvironmentType.DEVELOPMENT,
)
