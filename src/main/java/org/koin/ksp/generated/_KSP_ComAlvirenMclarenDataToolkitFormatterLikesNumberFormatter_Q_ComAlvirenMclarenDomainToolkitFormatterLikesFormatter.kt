/*
 * Koin metadata for LikesNumberFormatter, bound to GenericFormatter. Unlike its siblings, its
 * qualifier name differs from the class name, so callers must ask for the LikesFormatter
 * qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.LikesNumberFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterLikesNumberFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter {}
