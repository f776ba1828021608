/*
 * Holds the string and drawable resource IDs for one benefit; the image may be absent.
 */
package com.alviren.mclaren.presentation.feed.benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BenefitResources(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val image: Int?,
)
