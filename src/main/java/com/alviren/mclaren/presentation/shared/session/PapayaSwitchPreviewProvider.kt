/*
 * Gives previews both switch states, unchecked then checked, so each one renders once.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PapayaSwitchPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(
        false,
        true
    )
}
