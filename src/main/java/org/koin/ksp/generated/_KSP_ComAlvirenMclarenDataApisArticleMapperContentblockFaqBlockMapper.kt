/*
 * Records FaqBlockMapper in the article module, bound as ContentBlockMapper to match the
 * registry's mappers dependency, and needing a ContentNodeMapperRegistry named nodeRegistry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.FaqBlockMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = ["nodeRegistry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
    binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockFaqBlockMapper
