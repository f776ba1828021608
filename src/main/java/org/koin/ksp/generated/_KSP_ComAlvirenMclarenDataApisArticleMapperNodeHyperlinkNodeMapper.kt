/*
 * Binds HyperlinkNodeMapper to ContentNodeMapper in the article network module, with the
 * ContentNodeMapperRegistry from ContentNodeMapperRegistryImpl passed in as registry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.HyperlinkNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeHyperlinkNodeMapper
