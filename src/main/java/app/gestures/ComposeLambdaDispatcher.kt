/*
 * Routes calls from composable lambdas, text styling, drag handling and coroutine cleanup through
 * one three-argument function object, whose caseIndex picks one of fifteen bodies: cases 0 to 13
 * plus a fallback. Each body casts the two captured values and the three call arguments to the
 * types it expects, so an index paired with the wrong captures fails with a ClassCastException at
 * the first cast. Composable bodies take the Composer as p2 and a change bitmask as p3, and wrap
 * their work in trace events only while a trace is running. Several of them emit a layout node by
 * hand, always in the order start, configure, children, end. The other cases start a drag, set a
 * typeface span, run an undelivered-element handler or unlock a mutex.
 */
package app.gestures

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import callbacks.IndexedCallback
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.getShowsLapCount
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.`ComposableSingletons$AppTopBarKt`
import errors.ErrorAction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import layout.LayoutNodeHelpers
import sync.LockWaiter
import topbar.TopBarActions

/**
 * One [Function3] shared by several lambdas: [caseIndex] selects the body, while [firstArg] and
 * [secondArg] hold the values the selected lambda captured.
 */
class ComposeLambdaDispatcher(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch ends by returning Unit. The argument meaning of p1, p2 and p3 differs per case
     * and is fixed by the casts at the top of each branch.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> { // DragGestureNode drag-start callback
            val node = firstArg as androidx.compose.foundation.gestures.DragGestureNode
            val tracker = secondArg as androidx.compose.ui.input.pointer.util.VelocityTracker
            val down = p1 as androidx.compose.ui.input.pointer.PointerInputChange
            val change = p2 as androidx.compose.ui.input.pointer.PointerInputChange
            val overSlop = p3 as androidx.compose.ui.geometry.Offset
            // x is reset before the canDrag check, so it is zero afterwards even when the drag is
            // refused.
            node.x = androidx.compose.ui.geometry.Offset.Zero
            // Only a down change accepted by canDrag starts a drag; otherwise the branch does
            // nothing more.
            if (node.canDrag.invoke(down)) {
                // While w is false, u is created as an unlimited channel if it is still null, and
                // listening starts before the start event is sent below.
                if (!node.w) {
                    if (node.u == null) {
                        node.u = kotlinx.coroutines.channels.ChannelKt.Channel(
                            kotlinx.coroutines.channels.Channel.UNLIMITED,
                        )
                    }
                    androidx.compose.foundation.gestures.DragGestureNode.`_access$startListeningForEvents`(
                        node,
                    )
                }
                // The down change reaches the velocity tracker before the start event is queued,
                // so velocity includes the initial touch.
                androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(
                    tracker,
                    down,
                )
                // The start offset is the change position minus the slop overshoot; e.g. position
                // (30, 10) with overSlop (8, 0) gives (22, 10).
                val offset = change.position - overSlop
                // With the safe call, nothing is sent when u is null, which here can only occur if
                // w was true and u had never been set.
                node.u?.trySend(
                    androidx.compose.foundation.gestures.DragEvent.DragStarted(offset),
                )
            }
            Unit
        }

        1 -> { // GuestUserConfirmationScreen content: feed list inside a Box
            val listState2 = firstArg as androidx.compose.foundation.lazy.LazyListState
            @Suppress("UNCHECKED_CAST")
            val renderErrorItem2 = secondArg as (() -> Unit)
            val paddingValues2 = p1 as androidx.compose.foundation.layout.PaddingValues
            val content2 = p2 as androidx.compose.runtime.Composer
            var changed2 = p3 as Int
            // Bits 0b0110 carry the paddingValues state; when both are zero the state is unknown,
            // so composer.changed decides: 0b0100 if it differs from last time, 0b0010 if it is
            // the same.
            if ((changed2 and 0b0110) == 0) {
                changed2 = changed2 or (if (content2.changed(paddingValues2)) 0b0100 else 0b10)
            }
            // The body runs unless bits 0b1_0011 equal exactly 0b1_0010, with the low bit passed
            // on separately; e.g. changed2 = 0b1_0010 skips to the group end, while 0b1_0100 or
            // 0b1_0011 runs the body.
            if (content2.shouldExecute((changed2 and 0b1_0011) != 0b1_0010, changed2 and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        463110694,
                        changed2,
                        -1,
                        "com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationScreen.<anonymous> (GuestUserConfirmationScreen.kt:40)",
                    )
                }
                // The steps from here to endNode emit a full-size Box node whose only child is the
                // feed list.
                val companion2 = Modifier.Companion
                val boxModifier2 = companion2.fillMaxSize()
                val policy2 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(content2, 0).hashCode()
                val localMap2 = content2.currentCompositionLocalMap
                val materialized2 = materializeModifier(content2, boxModifier2)
                val uiNode2 = ComposeUiNode.Companion
                val constructor2 = uiNode2.Constructor
                // Nodes can only be emitted into an Applier; anything else stops at
                // invalidApplier.
                if (content2.applier !is Applier<*>) {
                    invalidApplier()
                }
                // startReusableNode opens the node, and the endNode after the children must close
                // it; children emitted outside this pair would attach to the wrong parent.
                content2.startReusableNode()
                // On first composition a new node is built with the ComposeUiNode constructor; on
                // recomposition the existing node is reused.
                if (content2.inserting) {
                    content2.createNode(constructor2)
                } else {
                    content2.useNode()
                }
                val setKeyHash2 =
                    LayoutNodeHelpers.setPolicyAndLocals(uiNode2, content2, policy2, content2, localMap2)
                // The composite key hash is written only on insert or when the remembered one
                // differs, so an unchanged node is not rewritten.
                if (content2.inserting || content2.rememberedValue() != hashCode2) {
                    LayoutNodeHelpers.updateCompositeKeyHash(hashCode2, content2, hashCode2, setKeyHash2)
                }
                // The materialized modifier is applied after policy and locals.
                Updater<ComposeUiNode>(content2).set(materialized2, uiNode2.SetModifier)
                val modifier2 = companion2.fillMaxSize()
                // The item callback is remembered and is rebuilt as IndexedCallback(9,
                // renderErrorItem2) only when renderErrorItem2 changed or nothing is remembered
                // yet (Composer.Empty); otherwise the same instance is passed again.
                val callbackChanged2 = content2.changed(renderErrorItem2)
                var itemCallback2 = content2.rememberedValue()
                if (callbackChanged2 || itemCallback2 == Composer.Empty) {
                    itemCallback2 = IndexedCallback(9, renderErrorItem2)
                    content2.updateRememberedValue(itemCallback2)
                }
                // The paddingValues bits 1 to 3 are shifted by 6 into bits 7 to 9 (mask 896) and
                // 0b0110 is added; e.g. changed2 = 0b0100 gives (256 and 896) or 6 = 262.
                com.alviren.mclaren.toolkit.feed.FeedItemList(
                    modifier2,
                    listState2,
                    paddingValues2,
                    itemCallback2 as (Any?) -> Unit,
                    content2,
                    (((changed2 shl 6) and 896) or 0b0110),
                    0,
                )
                // Closes the Box opened above; it must match the startReusableNode call.
                content2.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the previous Box and list untouched.
                content2.skipToGroupEnd()
            }
            Unit
        }

        2 -> { // AppTopBar content: tagged Box holding the live LogoTopAppBar
            val modifier1 = firstArg as androidx.compose.ui.Modifier
            val onClickRetry1 = secondArg as () -> Unit
            val content1 = p1 as androidx.compose.animation.AnimatedVisibilityScope
            val composer1 = p2 as androidx.compose.runtime.Composer
            val changed1 = p3 as Int
            // No skip check guards this body, so it composes on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -663940276,
                    changed1,
                    -1,
                    "com.alviren.mclaren.toolkit.scaffold.app_bars.top.AppTopBar.<anonymous> (AppTopBar.kt:60)",
                )
            }
            // The test tag lets UI tests find this Box as "top_header".
            val taggedModifier1 = modifier1.testTag("top_header")
            // The Box node is emitted with the same start, configure and end steps as in case 1,
            // using the tagged modifier.
            val policy1 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0).hashCode()
            val localMap1 = composer1.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer1, taggedModifier1)
            val uiNode1 = ComposeUiNode.Companion
            val constructor1 = uiNode1.Constructor
            if (composer1.applier !is Applier<*>) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor1)
            } else {
                composer1.useNode()
            }
            val setKeyHash1 =
                LayoutNodeHelpers.setPolicyAndLocals(uiNode1, composer1, policy1, composer1, localMap1)
            if (composer1.inserting || composer1.rememberedValue() != hashCode1) {
                LayoutNodeHelpers.updateCompositeKeyHash(hashCode1, composer1, hashCode1, setKeyHash1)
            }
            Updater<ComposeUiNode>(composer1).set(materialized1, uiNode1.SetModifier)
            val colors1 =
                com.alviren.mclaren.toolkit.scaffold.app_bars.top.LogoTopAppBarDefaults.liveColors(
                    containerColor = 0,
                    logoTintColor = 0,
                    actionTintColor = 0,
                    foldedDividerColor = 0,
                    titleBelowDividerColor = 0,
                    composer = composer1,
                    changed = (0b0011 shl 16),
                    mask = 0b11111,
                )
            // The actions slot is built with rememberComposableLambda, which keeps one composable
            // lambda for the given key and uses TopBarActions(1, onClickRetry1) as its body, so
            // the retry callback reaches the bar's actions.
            com.alviren.mclaren.toolkit.scaffold.app_bars.top.LogoTopAppBar(
                modifier = Modifier.Companion,
                title = `ComposableSingletons$AppTopBarKt`.INSTANCE.`getLambda$1690562518$presentation_utils_release`(),
                actions = rememberComposableLambda(
                    1434204672,
                    true,
                    TopBarActions(1, onClickRetry1),
                    composer1,
                    54,
                ) as Function3<RowScope, Composer, Int, Unit>,
                colors = colors1,
                composer = composer1,
                changed = 3126,
                mask = 180,
            )
            // Must pair with startReusableNode above; LogoTopAppBar becomes the Box's only child.
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }

        3 -> { // typeface span for a styled range
            val builder2 = firstArg as android.text.Spannable
            @Suppress("UNCHECKED_CAST")
            val resolveFontFamily2 = secondArg as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> android.graphics.Typeface
            val span2 = p1 as androidx.compose.ui.text.SpanStyle
            val start2 = p2 as Int
            val end2 = p3 as Int
            // Missing style values fall back to defaults before resolving: null weight becomes
            // Normal, null style becomes Normal, and null synthesis becomes All.
            var fw2 = span2.fontWeight
            if (fw2 == null) fw2 = FontWeight.Normal
            var fs2 = span2.fontStyle
            if (fs2 == null) fs2 = FontStyle.Normal
            var fs3 = span2.fontSynthesis
            if (fs3 == null) fs3 = FontSynthesis.All
            // The captured resolver turns family, weight, style and synthesis into a platform
            // Typeface; a null family is passed through as is.
            val typeface2 = resolveFontFamily2.invoke(span2.fontFamily, fw2, fs2, fs3)
            // The span covers start2 inclusive to end2 exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the span.
            builder2.setSpan(
                TypefaceSpan(typeface2),
                start2,
                end2,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            Unit
        }

        4 -> { // LiveHeaderContent: pinned driver cards
            val session4 = firstArg as com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession?
            @Suppress("UNCHECKED_CAST")
            val liveState = secondArg as com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
            val scope4 = p1 as AnimatedVisibilityScope
            val composer4 = p2 as Composer
            val changed4 = p3 as Int
            // No skip check guards this body, so the driver row is rebuilt on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1699823272,
                    changed4,
                    -1,
                    "com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveHeaderContent.<anonymous>.<anonymous> (LiveHeaderContent.kt:78)",
                )
            }
            // A null session yields an empty list, so the row still composes, with no cards.
            val driverList2 = session4?.pinnedDrivers ?: emptyList()
            val showLapCount2 = getShowsLapCount(liveState.sessionType)
            // The list is converted to an immutable list before it is passed to DriverCardsRow.
            val stableList2 = driverList2.toImmutableList()
            // changed = 0 leaves the callee to compare its own parameters.
            com.alviren.mclaren.presentation.features.race_centre.components.header.live.DriverCardsRow(
                drivers = stableList2,
                showLapCount = showLapCount2,
                composer = composer4,
                changed = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }

        5 -> { // passes the captured element to an undelivered-element handler
            @Suppress("UNCHECKED_CAST")
            val lambda = firstArg as ((Any?) -> Unit)
            val element = secondArg
            val throwable = p1 as kotlin.Throwable?
            val context = p3 as kotlin.coroutines.CoroutineContext
            val fieldUpdater = kotlinx.coroutines.channels.BufferedChannel.c
            // The captured handler is invoked on the captured element, with the coroutine context
            // taken from p3.
            OnUndeliveredElementKt.callUndeliveredElement(lambda, element, context)
            Unit
        }

        6 -> { // UpcomingHeaderContent title
            val modeLabel = firstArg as String
            @Suppress("UNCHECKED_CAST")
            val sessionState3 = secondArg as com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
            val content4 = p1 as androidx.compose.animation.AnimatedVisibilityScope
            val composer4 = p2 as androidx.compose.runtime.Composer
            val changed4 = p3 as Int
            val UnitLabelSpacing2 =
                com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UnitLabelSpacing
            // No skip check here either; the title composes on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    1382289504,
                    changed4,
                    -1,
                    "com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContent.<anonymous> (UpcomingHeaderContent.kt:56)",
                )
            }
            // The captured label and session state are passed straight through, with changed = 0
            // so the callee checks them itself.
            com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.CollapsibleTitleContent(
                modeLabel = modeLabel,
                sessionState = sessionState3,
                composer = composer4,
                changed = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }

        7 -> { // AppErrorScreen button text from the action's label
            val label5 = firstArg as ErrorAction
            @Suppress("UNCHECKED_CAST")
            val style5 = secondArg as com.alviren.mclaren.toolkit.button.ActionButtonStyle
            val scope5 = p1 as androidx.compose.foundation.layout.RowScope
            val composer5 = p2 as androidx.compose.runtime.Composer
            val changed5 = p3 as Int
            // Here the pattern is 0b0001_0001 against 0b0001_0000: the body is skipped only when
            // bit 4 is set and bit 0 is clear; e.g. changed5 = 0b1_0000 skips, while 0b1_0001 or
            // 0b0_0000 runs.
            if (composer5.shouldExecute((changed5 and 0b0001_0001) != 0b0001_0000, changed5 and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        461929438,
                        changed5,
                        -1,
                        "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous>.<anonymous> (AppErrorScreen.kt:95)",
                    )
                }
                // Button text is the action's own label in the captured button style.
                androidx.compose.material3.Text(
                    text = label5.label,
                    style = style5.textStyle,
                    composer = composer5,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer5.skipToGroupEnd()
            }
            Unit
        }

        8 -> { // AppErrorScreen button text from a string resource
            @Suppress("UNCHECKED_CAST")
            val labelRes6 = firstArg as Int
            @Suppress("UNCHECKED_CAST")
            val style6 = secondArg as com.alviren.mclaren.toolkit.button.ActionButtonStyle
            val scope6 = p1 as androidx.compose.foundation.layout.RowScope
            val composer6 = p2 as androidx.compose.runtime.Composer
            val changed6 = p3 as Int
            // Same skip rule as case 7: changed6 = 0b1_0000 skips, any value with bit 0 set runs.
            if (composer6.shouldExecute((changed6 and 0b0001_0001) != 0b0001_0000, changed6 and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -776157529,
                        changed6,
                        -1,
                        "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous>.<anonymous>.<anonymous> (AppErrorScreen.kt:131)",
                    )
                }
                // The label is looked up from the string resource id captured in firstArg, so it
                // follows the current locale and configuration.
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(labelRes6, composer6, 0),
                    style = style6.textStyle,
                    composer = composer6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer6.skipToGroupEnd()
            }
            Unit
        }

        9 -> { // CommentaryList inline article item
            @Suppress("UNCHECKED_CAST")
            val item7 = firstArg as com.alviren.mclaren.domain.feed.model.FeedItem.InlineArticle
            val onArticleClick7 = secondArg as (com.alviren.mclaren.domain.feed.model.FeedItem.InlineArticle) -> Unit
            val lazyScope7 = p1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer7 = p2 as androidx.compose.runtime.Composer
            var changed7 = p3 as Int
            val HorizontalPadding7 = com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.minListHeight
            // Bits 0b0110 carry the item scope state; when they are unknown, composer.changed
            // fills in 0b0100 (different) or 0b0010 (same).
            if ((changed7 and 0b0110) == 0) {
                changed7 = changed7 or (if (composer7.changed(lazyScope7)) 0b0100 else 0b10)
            }
            // Skipped only when bits 0b1_0011 equal 0b1_0010; e.g. changed7 = 0b1_0010 skips,
            // while 0b1_0110 runs.
            if (composer7.shouldExecute((changed7 and 0b1_0011) != 0b1_0010, changed7 and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        337950066,
                        changed7,
                        -1,
                        "com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommentaryTab.kt:186)",
                    )
                }
                // animateItem from the lazy item scope gives the card its placement animation
                // inside the list; the changed value is 0b0011 shl 10 = 3072.
                com.alviren.mclaren.toolkit.richtext.InlineArticleCard(
                    item7,
                    onArticleClick7,
                    lazyScope7.animateItem(androidx.compose.ui.Modifier),
                    true,
                    composer7,
                    (0b0011 shl 10),
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the previously composed card.
                composer7.skipToGroupEnd()
            }
            Unit
        }

        10 -> { // FaqAccordionItem answer: content nodes in a Column
            @Suppress("UNCHECKED_CAST")
            val nodes = firstArg as kotlinx.collections.immutable.ImmutableList<com.alviren.mclaren.domain.common.model.content.ContentNode>
            val onImageFullscreenRequest4 = secondArg as (com.alviren.mclaren.domain.common.model.content.ContentNode.Image) -> Unit
            val scope8 = p1 as AnimatedVisibilityScope
            val composer8 = p2 as androidx.compose.runtime.Composer
            val changed8 = p3 as Int
            // No skip check: the answer column is re-emitted on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -356085233,
                    changed8,
                    -1,
                    "com.alviren.mclaren.presentation.shared.faq.FaqAccordionItem.<anonymous>.<anonymous> (FaqAccordionItem.kt:81)",
                )
            }
            // The bottom padding comes from the design-system dimensions, read through the
            // composer.
            val contentSpacingLarge8 = DSTheme.getDimensions(composer8, DSTheme.`$stable`).contentSpacingLarge
            val columnModifier8 = Modifier.padding(bottom = contentSpacingLarge8)
            // A top-arranged, start-aligned column policy drives the node built below.
            val policy8 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer8, 0)
            val hashCode8 = ComposablesKt.getCurrentCompositeKeyHashCode(composer8, 0).hashCode()
            val localMap8 = composer8.currentCompositionLocalMap
            val materialized8 = materializeModifier(composer8, columnModifier8)
            val uiNode8 = ComposeUiNode.Companion
            val constructor8 = uiNode8.Constructor
            if (composer8.applier !is Applier<*>) {
                invalidApplier()
            }
            composer8.startReusableNode()
            if (composer8.inserting) {
                composer8.createNode(constructor8)
            } else {
                composer8.useNode()
            }
            val setKeyHash8 =
                LayoutNodeHelpers.setPolicyAndLocals(uiNode8, composer8, policy8, composer8, localMap8)
            if (composer8.inserting || composer8.rememberedValue() != hashCode8) {
                LayoutNodeHelpers.updateCompositeKeyHash(hashCode8, composer8, hashCode8, setKeyHash8)
            }
            // The modifier is set and a group is opened with the given key in one helper; the
            // existing comment below covers the matching close.
            LayoutNodeHelpers.setModifierAndStartGroup(uiNode8, composer8, materialized8, composer8, -473917962)
            // One RenderContentNode per element, in list order, with the image callback shared by
            // all; an empty list leaves an empty Column sized only by its bottom padding.
            for (element in nodes) {
                com.alviren.mclaren.toolkit.richtext.RenderContentNode(
                    node = element,
                    onImageFullscreenRequest = onImageFullscreenRequest4,
                    composer = composer8,
                    changed = 0,
                    mask = 0b11110,
                )
            }
            // closes the group and node; true while a trace is running
            if (LayoutNodeHelpers.endNodeAndCheckTrace(composer8)) {
                traceEventEnd()
            }
            Unit
        }

        11 -> { // Mutex.lock cancellation: release with the captured owner
            val mutex16 = firstArg as kotlinx.coroutines.sync.MutexImpl
            val action16 = secondArg
            val cause16 = p1 as kotlin.Throwable?
            val context16 = p3 as kotlin.coroutines.CoroutineContext
            val seq16 = kotlinx.coroutines.sync.MutexImpl.i
            // The mutex is released with the captured value as owner; unlock compares owners, so
            // this must be the object the lock was taken with.
            mutex16.unlock(action16)
            Unit
        }

        12 -> { // Mutex.lock cancellation: set the waiter's owner, then release
            val mutex17 = firstArg as kotlinx.coroutines.sync.MutexImpl
            val waiter17 = secondArg as LockWaiter
            val cause17 = p1 as kotlin.Throwable?
            val context17 = p3 as kotlin.coroutines.CoroutineContext
            // The store through MutexImpl.i with waiter17.owner happens before unlock, which then
            // releases with that same owner.
            kotlinx.coroutines.sync.MutexImpl.i.set(mutex17, waiter17.owner)
            mutex17.unlock(waiter17.owner)
            Unit
        }

        13 -> { // HomeFeedContent paging error
            val snackbarHostState9 = firstArg as androidx.compose.material3.SnackbarHostState
            @Suppress("UNCHECKED_CAST")
            val loggedInPosts9 = secondArg as androidx.paging.compose.LazyPagingItems<com.alviren.mclaren.domain.feed.model.FeedItem>
            val error9 = p1 as com.alviren.mclaren.paging.PagingError
            val composer9 = p2 as androidx.compose.runtime.Composer
            val changed9 = p3 as Int
            // No skip check: the error content composes on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    1253894645,
                    changed9,
                    -1,
                    "com.alviren.mclaren.presentation.features.home.HomeFeedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:169)",
                )
            }
            val stableRefChange9 = androidx.paging.compose.LazyPagingItems.`$stable`
            // The changed value keeps bits 1 to 3 of changed9 (the error's state) and adds
            // LazyPagingItems.$stable shifted left by 6, so the callee receives a stability hint
            // for loggedInPosts.
            com.alviren.mclaren.presentation.features.home.HomeScreenErrorContent(
                error = error9,
                snackbarHostState = snackbarHostState9,
                loggedInPosts = loggedInPosts9,
                composer = composer9,
                changed = (changed9 and 0b1110) or (stableRefChange9 shl 6),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }

        else -> { // SettingsLinkItem: underlined text, spacer and arrow in a Row
            // Every caseIndex outside 0 to 13, negative ones included, lands here.
            @Suppress("UNCHECKED_CAST")
            val text13 = firstArg as String
            val config13 = secondArg as com.alviren.mclaren.presentation.features.settings.components.SettingsLinkItemConfig
            val scope13 = p1 as androidx.compose.foundation.layout.RowScope
            val composer13 = p2 as androidx.compose.runtime.Composer
            val changed13 = p3 as Int
            // Same skip rule as case 7: skipped only when bit 4 is set and bit 0 is clear.
            if (composer13.shouldExecute((changed13 and 0b0001_0001) != 0b0001_0000, changed13 and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1187087801,
                        changed13,
                        -1,
                        "com.alviren.mclaren.presentation.features.settings.components.SettingsLinkItem.<anonymous> (SettingsLinkItem.kt:40)",
                    )
                }
                val spaceBetween13 = Arrangement.SpaceBetween
                val vCenter13 = androidx.compose.ui.Alignment.CenterVertically
                val companion13 = Modifier.Companion
                // The Row spreads its children with SpaceBetween and centers them vertically; the
                // policy is built through the composer with flags 54.
                val policy13 = rowMeasurePolicy(spaceBetween13, vCenter13, composer13, 54)
                val hashCode13 = ComposablesKt.getCurrentCompositeKeyHashCode(composer13, 0).hashCode()
                val localMap13 = composer13.currentCompositionLocalMap
                val materialized13 = materializeModifier(composer13, companion13)
                val uiNode13 = ComposeUiNode.Companion
                val constructor13 = uiNode13.Constructor
                if (composer13.applier !is Applier<*>) {
                    invalidApplier()
                }
                // The Row node follows the same start, configure, children and end order as the
                // Box in case 1.
                composer13.startReusableNode()
                if (composer13.inserting) {
                    composer13.createNode(constructor13)
                } else {
                    composer13.useNode()
                }
                val setKeyHash13 =
                    LayoutNodeHelpers.setPolicyAndLocals(uiNode13, composer13, policy13, composer13, localMap13)
                if (composer13.inserting || composer13.rememberedValue() != hashCode13) {
                    LayoutNodeHelpers.updateCompositeKeyHash(hashCode13, composer13, hashCode13, setKeyHash13)
                }
                Updater<ComposeUiNode>(composer13).set(materialized13, uiNode13.SetModifier)
                val theme13 = com.alviren.mclaren.presentation.design_system.theme.DSTheme
                val stable13 = DSTheme.`$stable`
                // The text uses the theme's black color and heading5Medium typography, copied with
                // an underline, so the theme style itself is not modified.
                androidx.compose.material3.Text(
                    text = text13,
                    color = theme13.getColors(composer13, stable13).black,
                    style = theme13.getTypography(composer13, stable13).heading5Medium.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                    composer = composer13,
                )
                // The gap between text and arrow comes from config13.textToImageSpace.
                Spacer(companion13.width(config13.textToImageSpace(composer13, 0)), composer13, 0)
                // The arrow icon is sized from config13.imageSize, so a config change resizes it
                // without touching this code.
                val imgSize13 = config13.imageSize(composer13, 0)
                com.alviren.mclaren.toolkit.image.TCImage(
                    res = com.alviren.mclaren.presentation.resources.R
                        .drawable.ic_cta_arrow,
                    modifier = companion13.size(imgSize13),
                    composer = composer13,
                )
                // Closes the Row, whose children are the text, the spacer and the arrow.
                composer13.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the previously composed row as it was.
                composer13.skipToGroupEnd()
            }
            Unit
        }
    }
}
