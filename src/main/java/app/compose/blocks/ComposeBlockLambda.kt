/*
 * Holds one Function3 implementation that runs one of eighteen behaviours, chosen by a fixed case
 * index and applied to a single captured object. Most cases cast the captured value to a feed,
 * consent, countdown or snackbar model and build a composable lambda around it, then forward the
 * three call arguments to that lambda through render. Case 9 measures and lays out a child. Cases
 * 8, 14 and 15 work with coroutine channel, mutex and semaphore objects. Case 16 and the final
 * branch apply a requested selection range to text field nodes and report whether it was applied.
 */
package app.compose.blocks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import app.channels.ChannelSelectLambda
import app.compose.bridge.ActionLambda
import app.compose.lambdas3.ComposeLambdaDispatcher
import app.layout.PlaceLayoutLambda
import app.links.LinkClickLambda
import app.sizing.PackedSize
import app.ui.SwitchInvoker

import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.consent.api.model.ConsentState
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.herocard.CountdownUnit
import com.alviren.mclaren.presentation.feed.herocard.getFormattedDays
import com.alviren.mclaren.presentation.feed.herocard.getFormattedHours
import com.alviren.mclaren.presentation.feed.herocard.getFormattedMinutes
import com.alviren.mclaren.presentation.feed.herocard.getFormattedSeconds
import com.alviren.mclaren.presentation.feed.herocard.scaleForWidth
import com.alviren.mclaren.presentation.feed.standings.common.StandingsHeader
import com.alviren.mclaren.presentation.feed.video.VideoThumbnailError
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlock
import com.alviren.mclaren.presentation.features.privacy.consentCategoryReadOnly
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.FlagStatusIcon
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.CountdownRow
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LapCounterRow
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButton
import com.alviren.mclaren.toolkit.button.noOpOnClick
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.refresh.PullToRefreshTokens
import com.alviren.mclaren.toolkit.toast.AppSnackBar
import com.alviren.mclaren.toolkit.toast.AppSnackBarStyle

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Each instance keeps its captured value and case index for its whole life, so every call on one
 * instance takes the same branch. The captured value must match the type that branch casts to, or
 * the cast throws ClassCastException.
 */
class ComposeBlockLambda(val captured: Any?, val caseIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of p1, p2 and p3 depends on the branch. Composable cases pass all three on
     * unchanged. Other cases cast some of them, and a mismatch throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes 0 to 16 have their own branches. Any other value, including a negative one,
        // falls through to the final text field branch.
        when (caseIndex) {
            0 -> {
        val standings = this.captured as FeedItem.Standings
        val content: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This leading spacer is always drawn, so the item keeps its top gap even when the
                // header is skipped.
                Spacer(
                    modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger),
                )

                // A title that is empty or only whitespace hides both the header and the larger
                // spacer below it. The column then holds just the top spacer.
                if (standings.title.isNotBlank()) {
                    StandingsHeader(title = standings.title)
                    Spacer(
                        modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge),
                    )
                }
            }
        }
        return render(content, p1, p2, p3)
    }

            // While refreshing, a spinner is shown. Otherwise an icon button is shown instead.
            1 -> {
        val state = this.captured as PullToRefreshState
        val content: @Composable (Boolean) -> Unit = { isRefreshing: Boolean ->
            if (isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(PullToRefreshTokens.spinnerSize)
                )
            } else {
                // Keyed on state, so a new SwitchInvoker is made only when a different
                // PullToRefreshState is captured.
                val onClickolor = remember(state) {
                    SwitchInvoker(state, 17)
                }


                // The button's own click does nothing here. The graphicsLayer block wraps the
                // remembered invoker and is rebuilt only when that invoker changes.
                PrimaryIconButton(
                    Icons.Filled.Refresh.asIconResource,
                    Modifier.fillMaxSize().size(18.dp).graphicsLayer(remember(onClickolor) { ActionLambda(10, onClickolor) }),
                    onClick = noOpOnClick,
                )

            }
        }
        return render(content, p1, p2, p3)
    }

            2 -> {
        val video = this.captured as FeedItem.Video
        // The caller supplies the retry callback as this lambda's argument. This case only routes
        // it to the error thumbnail together with the captured video.
        val content: @Composable (() -> Unit) -> Unit = { onRetry: () -> Unit ->
            VideoThumbnailError(
                video = video,
                onRetry = onRetry,
            )
        }
        return render(content, p1, p2, p3)
    }

            3 -> {
        val state = this.captured as ConsentState
        val content: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These status strings are literal text, not string resources.
                Text(
                    text = "Current Consent Status",
                    style = DSTheme.typography.heading3Bold,
                )
                Spacer(Modifier.height(8.dp))

                // Only the heading line depends on hasUserInteracted. The category list below is
                // drawn either way.
                if (state.hasUserInteracted) {
                    Text(
                        text = "You have set your cookie preferences",
                        style = DSTheme.typography.body,
                        color = DSTheme.colors.onSecondary,
                    )
                } else {
                    Text(
                        text = "Cookie preferences not yet configured",
                        style = DSTheme.typography.body,
                        color = DSTheme.colors.onSecondary,
                    )
                }
                Spacer(Modifier.height(16.dp))

                // Walks every ConsentCategory in declaration order, with one read-only row per
                // category.
                ConsentCategory.entries.forEach { category ->
                    val isGranted = state.isConsentGranted(category)
                    consentCategoryReadOnly(category, isGranted)
                }
            }
        }
        return render(content, p1, p2, p3)
    }

            4 -> {
        val card = this.captured as FeedItem.HeroCard
        // A missing link or a missing label becomes an empty button text. The arrow icon is still
        // drawn.
        val content: @Composable RowScope.() -> Unit = {
            val buttonText = card.primaryLink?.label?.uppercase() ?: ""
            Text(
                text = buttonText,
                style = DSTheme.typography.buttonSmall,
            )

            TCIcon(
                iconResource = IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_cta_arrow)),
                modifier = Modifier.padding(start = DSTheme.dimensions.contentSpacingSmall)
            )
        }
        return render(content, p1, p2, p3)
    }

            // The days format shows days, hours and minutes, with no seconds.
            5 -> {
        val unit = this.captured as Countdown.DaysFormat
        val content: @Composable BoxWithConstraintsScope.() -> Unit = {
            val scale = remember(maxWidth) { scaleForWidth(maxWidth / 3) }
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.testTag("hero_countdown"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // All three units share weight 1f and get one scale computed from a third of
                // maxWidth. For example, a maxWidth of 360.dp gives scaleForWidth(120.dp), and
                // that value is kept until maxWidth changes.
                CountdownUnit(
                    value = unit.getFormattedDays(),
                    label = stringResource(R.string.hero_card_countdown_days),
                    testTag = "hero_countdown_days",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
                CountdownUnit(
                    value = unit.getFormattedHours(),
                    label = stringResource(R.string.hero_card_countdown_hours),
                    testTag = "hero_countdown_hours",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
                CountdownUnit(
                    value = unit.getFormattedMinutes(),
                    label = stringResource(R.string.hero_card_countdown_mins),
                    testTag = "hero_countdown_minutes",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        return render(content, p1, p2, p3)
    }

            // The hours format drops days and adds seconds. It uses the same one-third width scale
            // as case 5.
            6 -> {
        val unit = this.captured as Countdown.HoursFormat
        val content: @Composable BoxWithConstraintsScope.() -> Unit = {
            val scale = remember(maxWidth) { scaleForWidth(maxWidth / 3) }
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.testTag("hero_countdown"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CountdownUnit(
                    value = unit.getFormattedHours(),
                    label = stringResource(R.string.hero_card_countdown_hours),
                    testTag = "hero_countdown_hours",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
                CountdownUnit(
                    value = unit.getFormattedMinutes(),
                    label = stringResource(R.string.hero_card_countdown_mins),
                    testTag = "hero_countdown_minutes",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
                CountdownUnit(
                    value = unit.getFormattedSeconds(),
                    label = stringResource(R.string.hero_card_countdown_secs),
                    testTag = "hero_countdown_seconds",
                    scale = scale,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        return render(content, p1, p2, p3)
    }

            7 -> {
        // A null status is allowed here, unlike the non-null casts in most other cases.
        val status = this.captured as FlagStatus?
        val content: @Composable AnimatedVisibilityScope.() -> Unit = {
            androidx.compose.foundation.layout.Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // With no status only the spacer is drawn, so the row keeps its trailing gap.
                status?.let {
                    FlagStatusIcon(it)
                }
                Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
            }
        }
        return render(content, p1, p2, p3)
    }

            // Builds and returns a ChannelSelectLambda without invoking it. p3 is passed through,
            // p1 must be a SelectInstance, and p2 is ignored.
            8 -> {
        val ch1 = this.captured as BufferedChannel<*>
        return ChannelSelectLambda(p3, ch1, p1 as SelectInstance<*>, 8)
    }

            9 -> {
        // p1, p2 and p3 must be the measure scope, the child and the incoming constraints, in that
        // order.
        val packedSize = this.captured as PackedSize
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // Width is packed in the high 32 bits, height in the low 32 bits.
        val packed = packedSize.packedValue
        // For example, a packed value of (40L shl 32) or 20L yields width 40 and height 20.
        val width = (packed shr 32).toInt()
        val height = (packed and 0xffffffffL).toInt()
        // Only the minimums are raised, to the packed size, and they are clamped into the incoming
        // range. The maximums stay as they are. With min 0 and max 100, a packed width of 150
        // becomes minWidth 100.
        val forwarded = constraints.copy(
            minWidth = width.coerceIn(constraints.minWidth, constraints.maxWidth),
            minHeight = height.coerceIn(constraints.minHeight, constraints.maxHeight),
        )

        // The reported layout size is the child's measured size. It can be smaller than the packed
        // size when the incoming maximums are smaller.
        val placeable = measurable.measure(forwarded)
        return scope.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = PlaceLayoutLambda(placeable, 12)
        )
    }

            10 -> {
        val block = this.captured as ContentBlock
        val content: @Composable AnimatedVisibilityScope.() -> Unit = {
            val onLinkClick = remember { LinkClickLambda(28) }
            RenderContentBlock(
                block = block,
                onLinkClick = onLinkClick,
            )
        }
        return render(content, p1, p2, p3)
    }

            11 -> {
        // A null countdown makes the content draw nothing.
        val countdown = this.captured as Countdown?
        val content: @Composable AnimatedVisibilityScope.() -> Unit = {
            countdown?.let { CountdownRow(it) }
        }
        return render(content, p1, p2, p3)
    }

            12 -> {
        val style = this.captured as AppSnackBarStyle
        // Only the message from the snackbar visuals is passed on. The style comes from the
        // captured value.
        val content: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
            AppSnackBar(message = snackbarData.visuals.message, style = style)
        }
        return render(content, p1, p2, p3)
    }

            13 -> {
        val laps = this.captured as ZalbeTecLaps
        val content: @Composable LazyItemScope.() -> Unit = {
            LapCounterRow(
                laps = laps
            )
        }
        return render(content, p1, p2, p3)
    }

            // Returns a new ComposeLambdaDispatcher built from the mutex and p2. p1 and p3 are
            // ignored.
            14 -> {
        val mutex = this.captured as MutexImpl
        return ComposeLambdaDispatcher(mutex, p2, 11)
    }

            // Releases one permit on the captured object and ignores all three arguments.
            15 -> {
        val sem = this.captured as SemaphoreAndMutexImpl
        sem.release()
        return Unit
    }

            16 -> {
        val node = this.captured as CoreTextFieldSemanticsModifierNode
        // p1 and p2 are the requested selection bounds, and p3 says whether they already refer to
        // the original text.
        var startUnderlying = p1 as Int
        var endUnderlying = p2 as Int
        val relativeToOriginal = p3 as Boolean

        if (!relativeToOriginal) {
            // Positions refer to the transformed text; map them back to the original text.
            startUnderlying = node.w.transformedToOriginal(startUnderlying)
            // After this point both bounds are positions in node.r.annotatedString.
            endUnderlying = node.w.transformedToOriginal(endUnderlying)
        }
        // Stays true only if the new range is applied. An unchanged range, or node.u being false,
        // returns false without calling anything.
        var result = true
        // Both bounds are compared with the current selection, so a reversed range such as (5, 2)
        // against (2, 5) still counts as a change.
        if (node.u && (startUnderlying != node.r.selection.start || endUnderlying != node.r.selection.end)) {
            // Both ends must lie in 0..length inclusive. For length 10, (3, 10) passes and (3, 11)
            // fails.
            if (minOf(startUnderlying, endUnderlying) >= 0 &&
                maxOf(startUnderlying, endUnderlying) <= node.r.annotatedString.length
            ) {
                // Selection mode is entered only for a non-empty range given in transformed
                // positions. A collapsed range, or any range given relative to the original, exits
                // it.
                if (!relativeToOriginal && startUnderlying != endUnderlying) {
                    node.x.enterSelectionMode()
                } else {
                    node.x.exitSelectionMode()
                }
                // Keeps the current annotated string and replaces only the selection, so the
                // change reaches node.s as an ordinary value change.
                node.s.onValueChange(
                    TextFieldValue(node.r.annotatedString, TextRange(startUnderlying, endUnderlying))
                )
            } else {
                // An out-of-range request exits selection mode and reports false, and the value is
                // left untouched.
                node.x.exitSelectionMode()
                result = false
            }
        } else {
            result = false
        }
        return result
    }

            else -> {
        // Same inputs as case 16, but the bounds are checked against the text chosen by the flag
        // and are never converted between the two texts.
        val node = this.captured as TextFieldDecoratorModifierNode
        val s = p1 as Int
        val e = p2 as Int
        val relativeToOriginal = p3 as Boolean

        // Relative to original, the untransformed text is used. Otherwise the visual text is used.
        // Both its length and its current selection come from that text.
        val state: TextFieldCharSequence =
            if (relativeToOriginal) node.q.untransformedText else node.q.visualText

        val oldSelection = state.selection
        var result = true
        // The bounds check happens before the change check, so an out-of-range request returns
        // false even if it matches the old selection.
        if (node.u && 0 <= minOf(s, e) && maxOf(s, e) <= state.length) {
            // A request equal to the current selection leaves result true but changes nothing, not
            // even the toolbar state.
            if (s != oldSelection.start || e != oldSelection.end) {
                val newSelection = TextRange(s, e)
                // The toolbar shows the selection state only for a non-empty range in visual
                // positions. Otherwise it is set to None.
                if (!relativeToOriginal && s != e) {
                    node.s.updateTextToolbarState(
                        TextToolbarState.Selection
                    )
                } else {
                    node.s.updateTextToolbarState(TextToolbarState.None)
                }
                // The selection is written to the same text the bounds were checked against.
                if (relativeToOriginal) {
                    node.q.selectUntransformedCharsIn(newSelection)
                } else {
                    node.q.selectCharsIn(newSelection)
                }
            }
        } else {
            result = false
        }
        return result
    }

        }
    }

    // A composable lambda compiles to a Function3 taking (receiver or argument, Composer, changed flags).
    @Suppress("UNCHECKED_CAST")
    private fun render(content: Any, receiver: Any?, composer: Any?, changed: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(receiver, composer, changed)
}
