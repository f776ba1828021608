/*
 * Size constants for promo banners: the two ratios PromoBannerConfig uses, plus a fixed stripe
 * height.
 */
@file:JvmName("PromoBannerConfigKt")

package com.alviren.mclaren.presentation.shared.promobanner

import androidx.compose.ui.unit.dp

const val PROMO_BANNER_TALL_ASPECT_RATIO = 0.56284153f
const val PROMO_BANNER_THIN_ASPECT_RATIO = 0.8784648f
val PROMO_BANNER_STRIPES_HEIGHT = 77.dp
