/*
 * Binds HeadingNodeMapper to ContentNodeMapper in the article network module, injecting the
 * ContentNodeMapperRegistry, which ContentNodeMapperRegistryImpl provides, as registry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.HeadingNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeHeadingNodeMapper
