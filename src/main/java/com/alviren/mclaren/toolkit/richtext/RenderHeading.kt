/*
 * Builds an annotated string from the heading's inline children, with hyperlinks coloured
 * blazeOrange and wired to onLinkClick. It then draws that string through StyledText in the
 * typography style for the heading's level, forcing the text colour to the theme's dark colour.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Renders a [Heading] using the typography style corresponding to its heading level.
 *
 * Mapping:
 * - [HeadingLevel.H1] -> heading1
 * - [HeadingLevel.H2] -> heading2
 * - [HeadingLevel.H3] -> heading3Bold
 * - [HeadingLevel.H4] -> heading4Medium
 * - [HeadingLevel.H5] -> heading5Bold
 * - [HeadingLevel.H6] -> heading6
 */
@Composable
fun RenderHeading(
    heading: Heading,
    modifier: Modifier = Modifier,
    onLinkClick: (Link) -> Unit = remember { {} },
) {
    // The link colour is fixed here and no ParagraphRenderConfig is accepted, so headings do not
    // follow the paragraph styling that RenderContentNode passes around.
    val annotatedString = buildAnnotatedStringFromNodes(
        nodes = heading.children,
        hyperlinkColor = DSTheme.colors.blazeOrange,
        onLinkClick = onLinkClick
    )
    // This when is used as an expression and has no else branch. Adding a new HeadingLevel value
    // will therefore fail to compile until the new value is mapped here.
    val textStyle = when (heading.level) {
        HeadingLevel.H1 -> DSTheme.typography.heading1
        HeadingLevel.H2 -> DSTheme.typography.heading2
        HeadingLevel.H3 -> DSTheme.typography.heading3Bold
        HeadingLevel.H4 -> DSTheme.typography.heading4Medium
        HeadingLevel.H5 -> DSTheme.typography.heading5Bold
        HeadingLevel.H6 -> DSTheme.typography.heading6
    }

    // copy replaces only the colour, so size, weight and line height still come from the style
    // chosen for the level. Any colour defined in that style is overridden by dark.
    StyledText(
        annotatedString = annotatedString,
        modifier = modifier,
        style = textStyle.copy(
            color = DSTheme.colors.dark
        )
    )
}
