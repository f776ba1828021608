/*
 * Records ImageBlockMapper, which has no dependencies and is bound as ContentBlockMapper alongside
 * the FAQ, promo banner and quote block mappers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.ImageBlockMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockImageBlockMapper
