/*
 * Renders an AnnotatedString with Material3 Text and forwards every display parameter unchanged.
 * By default it supplies inline content keyed by INTERNAL_LINK_ICON_TAG, so the placeholders that
 * buildAnnotatedStringFromNodes appends are drawn as the internal-link icon. A caller that passes
 * its own map must include that key to keep the icon.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.alviren.mclaren.presentation.resources.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

@Composable
fun StyledText(
    annotatedString: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: ImmutableMap<String, InlineTextContent> = linkIconInlineContent(),
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * The placeholder reserves an 18sp square in the line, vertically centred on the text. The icon
 * inside is sized from 12sp converted to dp, so it sits within the slot with spare space around
 * it, and that space scales with font size.
 */
@Composable
fun linkIconInlineContent(): ImmutableMap<String, InlineTextContent> {
    return mapOf(
        INTERNAL_LINK_ICON_TAG to InlineTextContent(
            placeholder = Placeholder(
                width = 18.sp,
                height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
        ) {
            // The tint follows the theme's onSurface color rather than the hyperlink color, so the
            // icon does not match the link text. With contentDescription null, the icon adds no
            // description of its own.
            Icon(
                painter = painterResource(R.drawable.internal_link_icon),
                contentDescription = null,
                modifier = Modifier.size(with(LocalDensity.current) { 12.sp.toDp() }),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    ).toImmutableMap()
}
