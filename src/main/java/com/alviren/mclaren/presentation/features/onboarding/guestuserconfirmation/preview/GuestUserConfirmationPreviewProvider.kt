/*
 * Supplies two sticky-button configurations to Compose previews, so a preview parameterized with
 * this provider renders once per value. The two configurations invert every flag: the default
 * enables the secondary button with both text flags false, and the alternate disables it with both
 * true.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.presentation.shared.button.OnboardingGuestUserConfirmationConfig
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig
import kotlin.sequences.Sequence

internal class GuestUserConfirmationPreviewProvider : PreviewParameterProvider<StickyButtonConfig> {
    private val defaultConfig = OnboardingGuestUserConfirmationConfig(
        secondaryEnabled = true,
        primaryTextRes = false,
        secondaryTextRes = false
    )
    private val alternateConfig = OnboardingGuestUserConfirmationConfig(
        secondaryEnabled = false,
        primaryTextRes = true,
        secondaryTextRes = true
    )

    override val values: Sequence<StickyButtonConfig>
        get() = sequenceOf(defaultConfig, alternateConfig)
}
