/*
 * Renders the lower part of a feed hero card: a metadata row, an optional title and an optional
 * call-to-action button that reports clicks through onAction. HeroCardBottomContent stacks these
 * top to bottom in a column. HeroCardMetadata picks one of three metadata layouts from
 * wrappedItemType: build-up sessions show event dates and session title, live sessions show a live
 * badge, and all other types show a type label and publish date. The button's fill colour also
 * depends on whether the item is a live session.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp


import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
internal fun HeroCardBottomContent(
    heroCard: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeroCardMetadata(heroCard = heroCard)
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        // When the title is null no Text is emitted, but both spacers around it are still laid
        // out, so the gap between metadata and button never collapses.
        heroCard.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.testTag("hero_non_live_title"),
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading1
            )
        }
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))
        // The button appears only when primaryLink and its label are both non-null; a link without
        // a label renders nothing.
        heroCard.primaryLink?.label?.let {
            BottomButton(heroCard, onAction)
        }
    }
}

@Composable
private fun BottomButton(heroCard:FeedItem.HeroCard, onAction:(FeedItemInteractions) -> Unit) {
    val modifier = Modifier.testTag("hero_non_live_cta")
    // SESSION_LIVE gets papaya; every other type, including SESSION_BUILDUP, gets fuzzyPeach, with
    // black content in both cases.
    val buttonColor = if (heroCard.wrappedItemType == HeroCardWrappedType.SESSION_LIVE) {
        DSTheme.colors.papaya
    } else {
        DSTheme.colors.fuzzyPeach
    }
    val contentColor = DSTheme.colors.black
    val colors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
        contentColor = contentColor
    )
    // Only the top-end corner is cut, by contentSpacingMedium, leaving the other three square.
    val shape = CutCornerShape(
        topStart = 0.dp,
        topEnd = DSTheme.dimensions.contentSpacingMedium,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )
    // The action carries the whole card plus the link url, read with a safe call, so the receiver
    // may get a null url.
    Button(
        onClick = { onAction(HeroCardActions.OnHeroCardButtonClicked(heroCard, heroCard.primaryLink?.url)) },
        colors = colors,
        shape = shape,
        modifier = modifier
    ) {
        heroCard.primaryLink?.label?.let {
            Text(
                text = it,
                style = DSTheme.typography.heading1) }
    }
}

@Composable
private fun DefaultMetadata(heroCard: FeedItem.HeroCard) {
    // Type label (Video/Article/Store)
    val label = when (heroCard.wrappedItemType) {
        // VIDEO, ARTICLE and STORE map to localized labels; any other type yields an empty string,
        // which stays empty after uppercase and so suppresses the label and its spacer below.
        HeroCardWrappedType.VIDEO -> stringResource(R.string.hero_card_type_video)
        HeroCardWrappedType.ARTICLE -> stringResource(R.string.hero_card_type_article)
        HeroCardWrappedType.STORE -> stringResource(R.string.hero_card_type_store)
        else -> ""
    }.uppercase()

    if (label.isNotEmpty()) {
        Text(
            text = label,
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.heading5Medium
        )
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
    }

    // Separator followed by the publish date
    if (heroCard.publishedAt.isNotEmpty()) {
        // The bar and date appear only for a non-empty publishedAt. With no type label but a date,
        // the row starts directly with the bar; with a label but no date, only the label and a
        // trailing spacer show.
        Text(
            text = "|",
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.heading5Medium
        )
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
        Text(
            text = heroCard.publishedAt,
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.tag
        )
    }
}

@Composable
private fun HeroCardMetadata(
    heroCard: FeedItem.HeroCard
) {
    // Metadata row, chosen by the wrapped item type
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("hero_non_live_tags"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SESSION_BUILDUP and SESSION_LIVE have dedicated layouts; every other type, including
        // VIDEO, ARTICLE and STORE, falls through to DefaultMetadata.
        when (heroCard.wrappedItemType) {
            HeroCardWrappedType.SESSION_BUILDUP -> {
                SessionBuildupMetadata(heroCard)
            }
            HeroCardWrappedType.SESSION_LIVE -> {
                SessionLiveMetadata(heroCard)
            }
            else -> {
                DefaultMetadata(heroCard)
            }
        }
    }
}

@Composable
private fun MetadataSeparator(
    modifier: Modifier = Modifier
    )
{
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Spacers on both sides let the bar sit between two texts without touching either.
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
        Text(
            text = "|",
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.heading5Medium
        )
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
    }

}

@Composable
private fun SessionBuildupMetadata(heroCard: FeedItem.HeroCard) {

    // Event Dates
        heroCard.wrappedContent.event?.dates?.let { dates ->
            if(dates.isNotEmpty())
                // Dates are shown only when event, dates and the string itself are all present and
                // non-empty.
                Text(
                    text = dates,
                    color = DSTheme.colors.onPrimary,
                    style = DSTheme.typography.tag
                )
        }



    // Session Title
        heroCard.session?.sessionTitle?.let {
            // Whether a separator precedes the session title depends on publishedAt, not on
            // whether dates were shown above.
            if(heroCard.publishedAt.isNotEmpty()) {
                MetadataSeparator()
            }
            Text(
                text = it.uppercase(),
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading5Medium
            )
        }

}

@Composable
private fun SessionLiveMetadata(heroCard: FeedItem.HeroCard) {

    // The badge receives the session title, which is null when either the session or its title is
    // missing.
    HeroCardLiveBadge(heroCard.session?.sessionTitle)

}
