/*
 * Reads the standings tab index from the single shared repository instance.
 */
package com.alviren.mclaren.domain.standings

import com.alviren.mclaren.usecase.UseCase
import org.koin.core.annotation.Single

@Single
class GetStandingsIndexUseCase(private val repository: StandingsIndexRepository) : UseCase<Unit, Int> {
    /**
     * Returns 0 until a value has been written to the shared repository.
     */
    override fun execute(params: Unit): Int = repository.tabIndex
}
