package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.models.Options

/**
 * Interface representing a provider for remote configuration.
 *
 * Implementers of this interface should define methods to retrieve remote options
 * from a configuration source, either synchronously or asynchronously.
 */
interface ConfigurationProvider {

    /**
     * Fetches remote configuration options asynchronously.
     *
     * @param completion A callback to handle the result of the operation, either a successful
     *                   retrieval of options or an error.
     */
    fun requestRemoteOptions(completion: ((Result<Options>) -> Unit))

    /**
     * Asynchronously requests remote configuration and returns the result.
     *
     * @return The [Options] object containing remote configuration data.
     */
    suspend fun requestRemoteOptions(): Options

    /**
     * Retrieves the current configuration options.
     *
     * @return The [Options] object representing the current configuration.
     */
    val configuration: Options
}
