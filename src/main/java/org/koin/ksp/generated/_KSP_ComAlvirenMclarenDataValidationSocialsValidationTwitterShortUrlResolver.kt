/*
 * Declares TwitterShortUrlResolver in DefaultModule with two qualified dependencies: an HttpClient
 * tagged ShortUrlHttpClient and the CoroutineScope tagged ApplicationScope that
 * provideApplicationScope supplies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataValidationSocialsValidationShortUrlHttpClient",
		"scope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver",
)
class _KSP_ComAlvirenMclarenDataValidationSocialsValidationTwitterShortUrlResolver
