/*
 * Renders a card of membership benefits. It uses the supplied domain benefits when there are any,
 * and otherwise builds items from the bundled resource list. Strings for the fallback are resolved
 * during composition. The chosen list then goes to ListCard, whose item slot draws each entry with
 * ListItem.
 */
package com.alviren.mclaren.presentation.feed.benefits

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.MembershipBenefits
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.list.BenefitsTagConfig
import com.alviren.mclaren.presentation.feed.list.ListCard
import com.alviren.mclaren.presentation.feed.list.ListItem
import com.alviren.mclaren.presentation.feed.list.ListTagConfig
import com.alviren.mclaren.presentation.feed.utils.mapBenefitList
import com.alviren.mclaren.presentation.feed.utils.mapBenefitResources
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MemberBenefits(
    benefits: MembershipBenefits?,
    modifier: Modifier = Modifier,
    config: ListTagConfig? = BenefitsTagConfig,
) {
    // The bundled resources are fetched on every recomposition, even when the supplied benefits
    // end up being used.
    val resources = MembershipBenefitsResourceMapper.getResources()
    val list =
        if (benefits != null && benefits.benefit.isNotEmpty()) {
            mapBenefitList(benefits.benefit)
        } else {
            // Fall back to the bundled benefit resources when no benefits are provided
            val benefitResources =
                resources.benefitResources.map {
                    // stringResource is composable, so the fallback titles and descriptions can
                    // only be resolved here during composition, not inside the mapper object.
                    mapBenefitResources(
                        benefit = it,
                        title = stringResource(it.titleRes),
                        description = stringResource(it.descriptionRes),
                    )
                }.toImmutableList()
            benefitResources
        }
    // Passing an explicit null config gives the same BenefitsTagConfig as the default. The slot
    // lambda forwards the tag config, click handler and mask color that ListCard supplies to each
    // ListItem.
    ListCard(
        items =
            list,
        modifier = modifier,
        config = config ?: BenefitsTagConfig,
        backgroundColor = DSTheme.colors.lightGray,
    ) { item, tagConfig, onItemClick, maskColor ->
        ListItem(
            item = item,
            config = tagConfig,
            onClick = onItemClick,
            backgroundColor = maskColor,
        )
    }
}
