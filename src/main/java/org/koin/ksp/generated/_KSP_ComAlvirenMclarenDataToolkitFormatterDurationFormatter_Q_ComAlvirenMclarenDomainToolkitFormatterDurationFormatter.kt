/*
 * Declares DurationFormatter as a GenericFormatter with the DurationFormatter qualifier. Callers
 * reach this instance by requesting GenericFormatter together with that qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.DurationFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterDurationFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterDurationFormatter {}
