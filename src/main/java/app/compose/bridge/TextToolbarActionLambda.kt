package app.compose.bridge

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * Suspend lambda for text field toolbar actions.
 *
 * This lambda resets the toolbar-shown-via-provider flag, or runs cut, copy or paste on a text field.
 *
 * @property selectionManager Text field selection manager
 * @property actionIndex Action type (0=reset toolbar flag, 1=cut, 2=copy, any other=paste)
 */
class TextToolbarActionLambda(
    val selectionManager: TextFieldSelectionManager,
    val actionIndex: Int
) : suspend () -> Unit {
    /**
     * Any index other than 0, 1 or 2 pastes, so an unknown index edits the text field instead of
     * doing nothing.
     */
    override suspend fun invoke() {
        when (actionIndex) {
            0 -> {
                // Toolbar is no longer shown via the provider
                selectionManager.textToolbarShownViaProvider = false
            }
            1 -> {
                // Cut
                selectionManager.cut()
            }
            2 -> {
                // Copy
                selectionManager.copy(selectionManager.textToolbarShown)
            }
            else -> {
                // Paste
                selectionManager.paste()
            }
        }
    }
}
