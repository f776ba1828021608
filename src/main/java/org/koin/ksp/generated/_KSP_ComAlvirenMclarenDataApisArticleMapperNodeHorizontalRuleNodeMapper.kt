/*
 * Registers HorizontalRuleNodeMapper as a ContentNodeMapper in the article network module; unlike
 * its sibling node mappers, it lists no registry or other dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.HorizontalRuleNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeHorizontalRuleNodeMapper
