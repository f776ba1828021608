/*
 * Holds fixed sizes for the profile hero: logo dimensions for the logged-in and logged-out states,
 * driver image sizes and two hero aspect ratios built from width and height pairs.
 */
package com.alviren.mclaren.presentation.feed.profile

import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.toolkit.video.AspectRatio

object ProfileHeroConfig {

    // Logo
    val loggedInLogoWidth = 56.dp
    val loggedInLogoHeight = 73.dp
    val loggedOutLogoWidth = 170.dp
    val loggedOutLogoHeight = 44.dp

    // Drivers
    val driverImageWidth = 242.dp
    val driverImageHeight = 354.dp
    val driverImageFallbackWidth = 380.dp

    // Aspect Ratios
    val heroAspectRatio = AspectRatio.CustomRatio(412f, 604f).ratio
    /**
     * The 412 by 428 pair makes the logged-out hero much shorter than the 412 by 604 one for the
     * same width. MembershipHeroContent uses this value.
     */
    val loggedOutHeroAspectRatio = AspectRatio.CustomRatio(412f, 428f).ratio
}
