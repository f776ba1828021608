/*
 * Records ArticleHeroMapper, bound as the generic Mapper, while ArticleMapper still asks for it by
 * its concrete type as heroMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It takes the image, video, media gallery and web experience hero mappers, each recorded in this
 * package and each also bound as Mapper.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = [
        "articleImageHeroMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleImageHeroMapper",
        "articleVideoHeroMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleVideoHeroMapper",
        "articleHeroMediaGalleryMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMediaGalleryMapper",
        "articleHeroWebExperienceMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleHeroWebExperienceMapper"
    ],
    binds = ["com.alviren.mclaren.mapper.Mapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleHeroMapper
