/*
 * Binds TrackCardBlockMapper to ContentBlockMapper in the article network module; it takes the
 * same ContentNodeMapperRegistry as the other mappers, but under the parameter name
 * contentNodeMapperRegistry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  dependencies = ["contentNodeMapperRegistry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.TrackCardBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockTrackCardBlockMapper
