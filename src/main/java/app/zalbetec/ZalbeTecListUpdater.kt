/*
 * Replaces the screen state's item list with the given list, keeping every other field.
 */
package app.zalbetec

import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class ZalbeTecListUpdater(private val viewModel: ZalbeTecViewModel) {
    suspend operator fun invoke(items: List<Any>) {
        viewModel.updateState { copy(items = items) }
    }
}
