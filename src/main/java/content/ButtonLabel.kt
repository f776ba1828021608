package content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * What an error screen shows for one kind of error: its icon, optional title, message and the
 * label and action of its button; [modifier] goes to the message.
 */
class ButtonLabel(
    val title: String?,
    val message: String,
    val primaryLabel: String,
    val onPrimary: () -> Unit,
    val modifier: Modifier,
    val icon: @Composable () -> Unit,
)
