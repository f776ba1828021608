/*
 * Draws a one-row sponsor strip on the secondary colour: an optional circular sponsor image, then
 * one line of text. The text is the sponsor's linkURL when it is set, and the literal "Sponsored"
 * when it is null. Text that runs past the row is ellipsized.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun SponsorHeader(
  sponsor: Sponsor,
  modifier: Modifier = Modifier,
) {
  // Medium spacing is used both as the inner padding and as the gap between the image and the
  // text.
  Row(
    horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .fillMaxWidth()
      .background(DSTheme.colors.secondary)
      .padding(DSTheme.dimensions.contentSpacingMedium),
  ) {
    // When image is null, the row holds only the text, so no gap comes before it. Otherwise the
    // image is cropped into a 32dp circle and its alt text is the content description.
    sponsor.image?.let { image ->
      TCImage(
        url = image.url,
        modifier = Modifier
          .size(32.dp)
          .clip(CircleShape),
        contentDescription = image.alt,
        contentScale = ContentScale.Crop,
      )
    }
    Text(
      text = sponsor.linkURL ?: "Sponsored",
      color = DSTheme.colors.onSecondary,
      style = DSTheme.typography.tag,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }
}
