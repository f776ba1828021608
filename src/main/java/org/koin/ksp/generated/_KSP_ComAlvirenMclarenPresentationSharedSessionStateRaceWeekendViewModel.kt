/*
 * Koin metadata for the race weekend view model in the default module. It takes a RaceWeekend and
 * the table converter, which is declared in the file above, as named constructor dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.presentation.shared.session.state.RaceWeekendViewModel", moduleTagId="g9ryox:DefaultModule", dependencies=["raceWeekend:com.alviren.mclaren.domain.common.model.session.RaceWeekend","tableConverter:com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter"])
internal class _KSP_ComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel
