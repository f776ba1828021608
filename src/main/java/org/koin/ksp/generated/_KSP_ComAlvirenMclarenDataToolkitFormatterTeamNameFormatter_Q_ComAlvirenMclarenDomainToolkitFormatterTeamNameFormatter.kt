/*
 * Declares TeamNameFormatter as a GenericFormatter with the domain TeamNameFormatter qualifier,
 * tagged into FormatterModule like the other five formatters.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.TeamNameFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterTeamNameFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter {}
