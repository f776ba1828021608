/*
 * Writes a standings tab index into the single shared repository instance.
 */
package com.alviren.mclaren.domain.standings

import com.alviren.mclaren.usecase.UseCase
import org.koin.core.annotation.Single

@Single
class SetStandingsIndexUseCase(private val repository: StandingsIndexRepository) : UseCase<Int, Unit> {
    override fun execute(params: Int) {
        // The value is stored as given, with no range check against any tab count.
        repository.tabIndex = params
    }
}
