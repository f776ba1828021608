/*
 * Records provideShortUrlHttpClient in the article network module, a second Ktor HttpClient told
 * apart from the article one only by its ShortUrlHttpClient qualifier, and needing no
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.di.provideShortUrlHttpClient",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.validation.socials.validation.ShortUrlHttpClient"
)
public class _KSP_ComAlvirenMclarenDataApisArticleDiProvideShortUrlHttpClient_Q_ComAlvirenMclarenDataValidationSocialsValidationShortUrlHttpClient
