/*
 * provideArticleApiToken yields a String for the article API under the ArticleApiToken qualifier,
 * which differs from the feed ApiToken qualifier, so the two tokens stay separate bindings.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideArticleApiToken",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleApiToken",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideArticleApiToken_Q_ComAlvirenMclarenDataApisArticleDiArticleApiToken
