/*
 * Supplies the current Environment; ConfigRepositoryImpl reads its type once.
 */
package com.alviren.mclaren.config

interface EnvironmentFetcher {

    val currentEnvironment: Environment
}
