/*
 * Hides API configuration, which holds only a typed base URL, behind an interface.
 */
package com.alviren.mclaren.data.toolkit.apiconfig

interface ApiConfig {
	val baseUrl: BaseUrl
}
