/*
 * Records ContentBlockMapperRegistry, bound to no interface, whose mappers dependency is typed
 * ContentBlockMapper, the type the FAQ, image, promo banner and quote block mappers are bound as;
 * it also needs a ContentNodeMapperRegistry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = [
        "mappers:com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper",
        "nodeMapperRegistry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"
    ]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockContentBlockMapperRegistry
