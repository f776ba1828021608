/*
 * provideArticleBaseUrl supplies a String from ConfigRepository under the ArticleBaseUrl
 * qualifier; the class name carries that same qualifier after _Q_, matching the qualifier field.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideArticleBaseUrl",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleBaseUrl",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideArticleBaseUrl_Q_ComAlvirenMclarenDataApisArticleDiArticleBaseUrl
