/*
 * Records ArticleImageHeroMapper with no dependencies, bound as Mapper and consumed by
 * ArticleHeroMapper through its articleImageHeroMapper parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleImageHeroMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    binds = ["com.alviren.mclaren.mapper.Mapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleImageHeroMapper
