/*
 * Records ArticleMapper in the article module; it lists no binds, so Koin offers it only as
 * ArticleMapper itself.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its six dependencies include ContentMapper, ArticleHeroMapper and a GenericFormatter that must
 * carry the TeamNameFormatter qualifier, the same one PromoBannerBlockMapper asks for.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.ArticleMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = [
        "contentBlockMapper:com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentMapper",
        "heroMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMapper",
        "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper",
        "uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter",
        "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperArticleMapper
