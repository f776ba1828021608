/*
 * Records ContentMapper, which needs only the ContentBlockMapperRegistry and is injected into
 * ArticleMapper as its contentBlockMapper dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = ["registry:com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockContentMapper
