/*
 * Declares LapTimeFormatter as a GenericFormatter qualified by the domain LapTimeFormatter. The
 * qualifier alone separates it from the sibling formatter bindings.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.LapTimeFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterLapTimeFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLapTimeFormatter {}
