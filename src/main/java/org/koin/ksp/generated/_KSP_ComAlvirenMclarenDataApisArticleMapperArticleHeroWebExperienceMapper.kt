/*
 * Records ArticleHeroWebExperienceMapper in the article module, bound as Mapper, with a single
 * dependency named preloadFlow of type WebExperiencePreloadRequestSender.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleHeroWebExperienceMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = ["preloadFlow:com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender"],
    binds = ["com.alviren.mclaren.mapper.Mapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleHeroWebExperienceMapper
