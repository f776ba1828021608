/*
 * Records ArticleHeroMediaGalleryMapper, bound as Mapper, which shares the
 * ContentBlockMapperRegistry dependency with ContentMapper, here under the name registry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMediaGalleryMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = ["registry:com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry"],
    binds = ["com.alviren.mclaren.mapper.Mapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleHeroMediaGalleryMapper
