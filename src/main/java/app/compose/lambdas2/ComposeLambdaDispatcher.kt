/*
 * Acts as one three-argument function whose behaviour is fixed by the index passed at
 * construction: each call to invoke runs the single branch for that index. Each branch casts the
 * arguments it needs to concrete types. Most branches then emit Compose UI, such as Material text,
 * a progress indicator, navigation routes, statistics cards or flag icons, and return Unit.
 * Branches 10 and 11 instead compute and return an inset value in pixels. No state is kept between
 * calls, so one instance can be invoked repeatedly in any order.
 */
package app.compose.lambdas2

import androidx.compose.foundation.gestures.a
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.TrackStatsAttributes
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.paging.PagingError
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.access_blocker.components.BriefMemberBenefits
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailRoute
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecGatedContent
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.FlagStatusIconSize
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.contentDescription
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.getIcon
import com.alviren.mclaren.presentation.features.shop.ShopRoute
import com.alviren.mclaren.presentation.feed.article.RelatedArticlesHeader
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.richtext.DefaultCollapsedParagraphButton
import com.alviren.mclaren.toolkit.richtext.DefaultExpandedParagraphButton
import com.alviren.mclaren.toolkit.richtext.collapsedParagraphButton
import com.alviren.mclaren.toolkit.richtext.expandedParagraphButton
import com.alviren.mclaren.toolkit.statistics.IconCountView
import com.alviren.mclaren.toolkit.statistics.StatisticView
import com.alviren.mclaren.toolkit.statistics.StatisticsView
import com.alviren.mclaren.toolkit.statistics.StatsCardView
import com.alviren.mclaren.toolkit.statistics.TrackStatsCard
import kotlinx.collections.immutable.persistentListOf

// Lambda bodies from several screens and previews, merged into one class and selected by index.

class ComposeLambdaDispatcher(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The unchecked-cast warning comes from branches 5 through 8, where p1 is cast to a function
     * type; at runtime only the function arity can be checked, not the declared return type.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (index) {
        0 -> {
            val state = p1 as PagingError
            Unit
        }
        1 -> {
            val state = p1 as LazyItemScope
            // Uses the indicator's default parameters, with the lazy item scope cast but not used
            // for layout.
            CircularProgressIndicator()
            Unit
        }
        2 -> {
            val state = p1 as NavBackStackEntry
            // Both route parameters come from the entry's argument bundle through safe calls, so a
            // missing bundle or a missing key yields null for that parameter rather than throwing.
            ShopRoute(
                productPath = state.arguments?.getString("productPath"),
                absoluteUri = state.arguments?.getString("url"),
            )
            Unit
        }
        3 -> {
            // The two pointer changes and the offset are only cast; the branch draws nothing and
            // returns Unit.
            val state = p1 as PointerInputChange
            val state2 = p2 as PointerInputChange
            val extraArg = p3 as Offset
            val state3 = a
            Unit
        }
        4 -> {
            val state = p1 as ColumnScope
            // The header label is a fixed string, not taken from any argument.
            RelatedArticlesHeader(
                label = "RELATED ARTICLES",
            )
            Unit
        }
        5 -> {
            // Branches 5 to 8 share one shape: the only argument is a click callback, which is
            // forwarded unchanged to the corresponding paragraph button.
            val extraArg = p1 as () -> Unit
            collapsedParagraphButton(extraArg)
            Unit
        }
        6 -> {
            val extraArg = p1 as () -> Unit
            expandedParagraphButton(extraArg)
            Unit
        }
        7 -> {
            val extraArg = p1 as () -> Unit
            DefaultCollapsedParagraphButton(extraArg)
            Unit
        }
        8 -> {
            val extraArg = p1 as () -> Unit
            DefaultExpandedParagraphButton(extraArg)
            Unit
        }
        9 -> {
            val state = p1 as String
            // The string argument is cast but not used; the image is always the fixed
            // internal-link drawable, padded on every side by the smallest content spacing.
            TCImage(
                imageNameOrUrl = R.drawable.internal_link_icon,
                modifier = Modifier.padding(
                    DSTheme.dimensions.contentSpacingSmallest,
                ),
            )
            Unit
        }
        10 -> {
            val state = p1 as WindowInsets
            val state2 = p2 as LayoutDirection
            val extraArg = p3 as Density
            // Picks the start edge for the given direction. For example, insets of left 16 and
            // right 0 return 16 under Ltr, and return the right value 0 under Rtl.
            if (state2 == LayoutDirection.Ltr) state.getLeft(extraArg, state2) else state.getRight(extraArg, state2)
        }
        11 -> {
            val state = p1 as WindowInsets
            val state2 = p2 as LayoutDirection
            val extraArg = p3 as Density
            // Mirror of branch 10 that picks the end edge. With the same insets of left 16 and
            // right 0, Ltr returns 0 and Rtl returns 16.
            if (state2 == LayoutDirection.Rtl) state.getLeft(extraArg, state2) else state.getRight(extraArg, state2)
        }
        12 -> {
            val state = p1 as RowScope
            Unit
        }
        13 -> {
            val state = p1 as SubcomposeAsyncImageScope
            // The content call is an extension on the subcompose scope, so it must be made on the
            // cast receiver; it renders whatever the image loader has produced for its current
            // state.
            state.SubcomposeAsyncImageContent()
            Unit
        }
        14 -> {
            val state = p1 as LazyItemScope
            // The test tag lets UI tests locate the benefits block by the string
            // access_blocker_benefits. Padding here is horizontal only, full width.
            BriefMemberBenefits(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DSTheme.dimensions.contentSpacingExtraLarge,
                    )
                    .testTag(
                        "access_blocker_benefits",
                    ),
            )
            Unit
        }
        15 -> {
            val state = p1 as LazyItemScope
            // Padding here is vertical only, the opposite axis to branch 14.
            ZalbeTecGatedContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = DSTheme.dimensions.contentSpacingExtraLarge,
                    ),
            )
            Unit
        }
        16 -> {
            val state = p1 as RowScope
            // Branches 16, 17 and 18 are plain button labels; 16 and 18 render the same text, one
            // through a named argument.
            Text(
                text = "Cancel",
            )
            Unit
        }
        17 -> {
            val state = p1 as RowScope
            Text(
                text = "Open Settings",
            )
            Unit
        }
        18 -> {
            val state = p1 as RowScope
            Text("Cancel")
            Unit
        }
        19 -> {
            val state = p1 as ColumnScope
            // The icon and count are fixed values, so this branch always shows the same wins
            // figure.
            IconCountView(
                icon = R.drawable.ic_stat_wins,
                value = 12,
            )
            Unit
        }
        20 -> {
            val state = p1 as ColumnScope
            // Start arrangement and Top alignment are also Row's defaults, so passing them changes
            // nothing compared with omitting them.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    StatisticView(
                        title = "WINS",
                        count = 12,
                        icon = R.drawable.ic_stat_wins,
                    )
                },
            )
            Unit
        }
        21 -> {
            val state = p1 as ColumnScope
            // persistentListOf builds an immutable list, so the statistics passed to the view
            // cannot be changed after this call. This branch passes two entries; branch 22 passes
            // three.
            StatisticsView(
                statistics = persistentListOf(
                    Statistic.Wins(
                        count = 12,
                    ),
                    Statistic.Podiums(
                        count = 21,
                    ),
                ),
            )
            Unit
        }
        22 -> {
            val state = p1 as ColumnScope
            StatisticsView(
                statistics = persistentListOf(
                    Statistic.Wins(
                        count = 9,
                    ),
                    Statistic.Poles(
                        count = 6,
                    ),
                    Statistic.Podiums(
                        count = 10,
                    ),
                ),
            )
            Unit
        }
        23 -> {
            val state = p1 as ColumnScope
            // Same three-statistic shape as branch 22, but with titles in place of poles, and
            // shown through the card view.
            StatsCardView(
                statistics = persistentListOf(
                    Statistic.Titles(
                        count = 9,
                    ),
                    Statistic.Wins(
                        count = 6,
                    ),
                    Statistic.Podiums(
                        count = 10,
                    ),
                ),
            )
            Unit
        }
        24 -> {
            val state = p1 as ColumnScope
            // The whole track-stats feed item is built inline. renderIn lists all three tiers with
            // FREE as priority, and size and headline are passed as plain strings.
            TrackStatsCard(
                trackStats = FeedItem.TrackStats(
                    feedItemBase = FeedItemBase(
                        size = "3",
                        headline = "24/01",
                        secondaryText = null,
                        renderIn = persistentListOf(Tier.ANONYMOUS, Tier.FREE, Tier.PAID),
                        priority = Tier.FREE,
                        articleType = null,
                    ),
                    trackStatsAttributes = TrackStatsAttributes(
                        title = "OUR TRACK STATS",
                        podiums = Statistic.Podiums(
                            count = 10,
                        ),
                        poles = Statistic.Poles(
                            count = 6,
                        ),
                        wins = Statistic.Wins(
                            count = 9,
                        ),
                    ),
                ),
            )
            Unit
        }
        25 -> {
            val state = p1 as FlagStatus
            // getIcon may return null for a flag status, in which case nothing is drawn and the
            // branch still returns Unit.
            val icon = getIcon(state)
            if (icon != null) {
                val state2 = Color.Companion.Unspecified
                // The vector is wrapped in an icon resource because TCIcon takes that type rather
                // than a raw ImageVector.
                val eExtraArg = IconResource.fromImageVector(icon)
                // The accessibility description is derived from the same flag status as the icon,
                // so the two always describe the same state.
                val reason = contentDescription(state)
                // The tint is Color.Unspecified, and the size is the shared flag icon size
                // constant.
                TCIcon(
                    iconResource = eExtraArg,
                    modifier = Modifier.size(
                        FlagStatusIconSize,
                    ),
                    tintColor = state2,
                    contentDescription = reason,
                )
            }
            Unit
        }
        26 -> {
            // The applier, slot writer and remember manager are only cast; no composition change
            // is applied here.
            val state = p1 as Applier<*>
            val state2 = p2 as SlotWriter
            val eExtraArg = p3 as RememberManager
            Unit
        }
        27 -> {
            val state = p1 as ColumnScope
            Unit
        }
        28 -> {
            val state = p1 as NavBackStackEntry
            // The back-stack entry is passed whole alongside the parsed id. A missing bundle or
            // articleId key falls back to an empty string, so ArticleId is always constructed.
            ArticleDetailRoute(
                state,
                articleId = ArticleId(
                    value = state.arguments?.getString("articleId") ?: "",
                ),
            )
            Unit
        }
        else -> {
            // Every index outside 0 to 28, negatives included, lands here and renders a retry
            // label styled with the action button text style.
            val state = p1 as RowScope
            Text(
                "Try Again",
                style = DSButtonDefaults.actionButtonStyle().textStyle,
            )
            Unit
        }
    }
}
