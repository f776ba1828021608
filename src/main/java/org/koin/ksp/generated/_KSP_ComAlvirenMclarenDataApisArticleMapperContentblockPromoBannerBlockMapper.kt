/*
 * Records PromoBannerBlockMapper, bound as ContentBlockMapper, needing a ContentNodeMapperRegistry
 * and a GenericFormatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The teamNameFormatter entry resolves by its TeamNameFormatter qualifier as well as by type, so
 * an unqualified GenericFormatter would not satisfy it.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.PromoBannerBlockMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = [
        "nodeRegistry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry",
        "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ],
    binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockPromoBannerBlockMapper
