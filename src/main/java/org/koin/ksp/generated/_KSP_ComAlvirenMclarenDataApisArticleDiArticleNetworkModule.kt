/*
 * Declares the article network module with id 2x1ou4, the prefix the article definitions here use
 * in moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.alviren.mclaren.data.apis.article.di.ArticleNetworkModule",
    id = "2x1ou4"
)
public class _KSP_ComAlvirenMclarenDataApisArticleDiArticleNetworkModule
