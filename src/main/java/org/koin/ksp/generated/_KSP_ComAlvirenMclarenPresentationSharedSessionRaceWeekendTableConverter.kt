/*
 * Koin metadata that binds the race weekend table converter as a TableBuilder in the default
 * module, with no listed dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter", binds=["com.alviren.mclaren.domain.common.model.content.TableBuilder"], moduleTagId="g9ryox:DefaultModule")
internal class _KSP_ComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter
