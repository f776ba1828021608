/*
 * Describes LiveCommentaryRepositoryImpl, bound as LiveCommentaryRepository in the commentary
 * module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Built from an EvratoDataSource and a CommentaryMapper, both listed by type with no qualifier.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.commentary.LiveCommentaryRepositoryImpl", binds = ["com.alviren.mclaren.domain.commentary.LiveCommentaryRepository"], moduleTagId = "d3b9jm:ComAlvirenMclarenDataApisCommentaryDiCommentaryModule", dependencies = ["evratoDataSource:com.alviren.mclaren.evrato.api.datasource.EvratoDataSource","commentaryMapper:com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper"])
val _KSP_ComAlvirenMclarenDomainCommentaryLiveCommentaryRepository: Unit
    get() = Unit
