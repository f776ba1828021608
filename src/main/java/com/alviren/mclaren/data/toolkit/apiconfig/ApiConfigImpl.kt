/*
 * Data class implementation of ApiConfig, equal whenever its base URLs are equal.
 */
package com.alviren.mclaren.data.toolkit.apiconfig

data class ApiConfigImpl(
	override val baseUrl: BaseUrl,
) : ApiConfig
