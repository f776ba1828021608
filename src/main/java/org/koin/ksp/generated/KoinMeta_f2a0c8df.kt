/*
 * Registers RaceWeekendTableConverter in DefaultModule as the TableBuilder type, with no declared
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.common.model.content.TableBuilder"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter"
)
val _KSP_ComAlvirenMclarenDomainCommonModelContentTableBuilder = Unit
