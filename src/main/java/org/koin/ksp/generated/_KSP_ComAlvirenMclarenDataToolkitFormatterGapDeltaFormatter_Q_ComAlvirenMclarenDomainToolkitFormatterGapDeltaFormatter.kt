/*
 * Koin metadata for GapDeltaFormatter, bound to GenericFormatter. The data-package class and its
 * domain-package qualifier share the simple name, but the qualifier used is the domain one.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.GapDeltaFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterGapDeltaFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterGapDeltaFormatter {}
