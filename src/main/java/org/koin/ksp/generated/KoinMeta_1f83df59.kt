/*
 * Describes six formatters in the formatter module tag. All are bound to the same GenericFormatter
 * type and told apart only by qualifier. Because the bound type is shared, each property name
 * appends _Q_ and the qualifier, which keeps the six names distinct. None of them lists
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * CurrencyPriceFormatter is keyed by the qualifier CurrencyFormatter, not by its own class name,
 * so a lookup for it must use CurrencyFormatter.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.CurrencyPriceFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterCurrencyFormatter: Unit
    get() = Unit

/**
 * Here the qualifier matches the class name, DurationFormatter. A request for GenericFormatter
 * without any qualifier does not say which of the six is meant.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.DurationFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterDurationFormatter: Unit
    get() = Unit

/**
 * GapDeltaFormatter also uses its own class name as its qualifier.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.GapDeltaFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterGapDeltaFormatter: Unit
    get() = Unit

/**
 * LapTimeFormatter is keyed by the qualifier LapTimeFormatter.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.LapTimeFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLapTimeFormatter: Unit
    get() = Unit

/**
 * The class is LikesNumberFormatter but the qualifier is LikesFormatter. Because the two differ,
 * resolving it needs LikesFormatter.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.LikesNumberFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter: Unit
    get() = Unit

/**
 * This is the last of the six, and its class name and qualifier are both TeamNameFormatter.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.toolkit.formatter.TeamNameFormatter", binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"], moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule", qualifier = "com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter")
val _KSP_ComAlvirenMclarenDomainToolkitFormatterGenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter: Unit
    get() = Unit
