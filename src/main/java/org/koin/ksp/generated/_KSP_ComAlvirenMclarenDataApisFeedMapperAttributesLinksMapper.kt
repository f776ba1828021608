/*
 * Records AttributesLinksMapper as a generic Mapper that needs a GenericFormatter qualified as the
 * team name formatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The _Q_ suffix on the formatter type selects the TeamNameFormatter qualifier.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    dependencies = [
        "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperAttributesLinksMapper
