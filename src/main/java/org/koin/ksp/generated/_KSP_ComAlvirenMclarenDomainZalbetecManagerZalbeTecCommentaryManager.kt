/*
 * Records the commentary manager as a default-module definition whose only dependency is a
 * LiveCommentaryRepository named liveCommentaryRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["liveCommentaryRepository:com.alviren.mclaren.domain.commentary.LiveCommentaryRepository"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager")
class _KSP_ComAlvirenMclarenDomainZalbetecManagerZalbeTecCommentaryManager
