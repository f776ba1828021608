/*
 * Records ArticleVideoHeroMapper with no dependencies, bound as Mapper and passed into
 * ArticleHeroMapper as articleVideoHeroMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleVideoHeroMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    binds = ["com.alviren.mclaren.mapper.Mapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleVideoHeroMapper
