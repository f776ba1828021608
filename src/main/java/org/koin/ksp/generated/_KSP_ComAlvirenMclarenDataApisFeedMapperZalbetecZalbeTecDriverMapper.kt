package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecDriverMapper]
 *
 * @see ZalbeTecDriverMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecDriverMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "parseIsoDuration:com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase",
    "lapTimeFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLapTimeFormatter",
    "gapDeltaFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterGapDeltaFormatter"
    ]
)
/**
 * Takes ParseIsoDurationUseCase and two GenericFormatter dependencies, one for lap times and one
 * for gap deltas. Only the qualifiers after _Q_ keep the two formatters distinct. Reached through
 * ZalbeTecSessionMapper.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperZalbetecZalbeTecDriverMapper
