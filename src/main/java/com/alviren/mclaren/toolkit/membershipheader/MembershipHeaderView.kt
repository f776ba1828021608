/*
 * Renders a membership header by working out its text, images and title style from a
 * MembershipHeader and passing them to the shared HeaderView. Default title, subtitle, background
 * and logo come from MembershipHeaderResourceMapper resources, and the header's own image URLs are
 * passed alongside those defaults.
 */
package com.alviren.mclaren.toolkit.membershipheader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.feed.model.MembershipHeroType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.header.HeaderView

@Composable
fun MembershipHeaderView(
    header: MembershipHeader,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val resourceMapper = MembershipHeaderResourceMapper
    // Both default painters are loaded on every composition, even when the header carries its own
    // image URLs.
    val defaultBackgroundPainter = painterResource(resourceMapper.getDefaultBackgroundRes(header))
    val defaultLogoPainter = painterResource(resourceMapper.getDefaultLogoRes(header))
    
    // An empty title is swapped for the mapped string resource, while the subtitle below is
    // swapped only when it is null.
    val title = header.title.ifEmpty {
        stringResource(resourceMapper.getDefaultTitleRes(header))
    }
    val subtitle = header.subtitle ?: stringResource(resourceMapper.getDefaultSubtitleRes(header))
    
    val backgroundUrl: String? = header.background.url
    val logoUrl: String? = header.mrcLogo.url
    
    // Determine heading style based on membership type using DSTheme defaults
    val heading1Style = when (header.type) {
        // FAN_PROFILE headers get heading1 and MEMBERSHIP headers get heading2.
        MembershipHeroType.FAN_PROFILE -> DSTheme.typography.heading1
        MembershipHeroType.MEMBERSHIP -> DSTheme.typography.heading2
    }
    
    // The optional click callback goes to HeaderView's onBackClick and stays null unless the
    // caller supplies one.
    HeaderView(
        title = title,
        subtitle = subtitle,
        modifier = modifier.testTag(MembershipHeaderTestTags.HEADER_CONTAINER),
        backgroundUrl = backgroundUrl,
        backgroundPainter = defaultBackgroundPainter,
        logoUrl = logoUrl,
        logoPainter = defaultLogoPainter,
        titleStyle = heading1Style,
        onBackClick = onClick
    )
}
