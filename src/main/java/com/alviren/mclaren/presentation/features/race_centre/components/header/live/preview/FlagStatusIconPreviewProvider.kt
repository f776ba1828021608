/*
 * Gives flag icon previews five FlagStatus values, one preview each, in this order. The list is
 * written out by hand.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus

class FlagStatusIconPreviewProvider : PreviewParameterProvider<FlagStatus> {
    override val values = sequenceOf(
        FlagStatus.GREEN,
        FlagStatus.YELLOW,
        FlagStatus.RED,
        FlagStatus.SAFETY_CAR,
        FlagStatus.NONE,
    )
}
