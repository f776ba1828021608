/*
 * Bundles several unrelated two-argument callbacks into one Function2 class. The selector fixed at
 * construction picks which branch invoke runs, and the three captures hold that branch's inputs,
 * cast back to the needed types on every call. The branches fall into these groups: composable
 * bodies that receive a Composer and a changed mask; subcompose measure policies for a backdrop
 * and a tab row; staggered grid slot calculators; drag and scroll handlers that update mutable Ref
 * holders across calls; and single actions for an image carousel and a swipe transition. Captures
 * are never reassigned, so an instance always runs the same branch.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.TabPosition
import androidx.compose.material.ThresholdConfig
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import app.ui.composables.BackdropFrontContent
import app.ui.composables.BackdropSlots
import app.ui.composables.TabRowPlacement
import app.ui.composables.TabSlots
import app.compose.lambdas.BackdropSemanticsLambda
import app.compose.lambdas.ButtonContentLambda
import app.compose.lambdas.ContextActionLambda
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.permissions.model.PermissionGroup
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.presentation.features.dynamic_page.HeadedDynamicPageScreenKt
import com.alviren.mclaren.presentation.features.shop.ShopScreenKt
import com.alviren.mclaren.presentation.features.shop.ShopViewState
import com.alviren.mclaren.presentation.feed.herocard.BuildupStickyHeaderKt
import com.alviren.mclaren.presentation.feed.herocard.LiveStickyHeaderKt
import com.alviren.mclaren.presentation.permissions.compose.`ComposableSingletons$SettingsRationaleDialogKt`
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import app.compose.lambdas.SwipeSettleCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * invoke returns Unit for the composable, handler and action branches. It returns the result of
 * scope.layout for the backdrop and tab row branches, a Float for branch 2, and
 * LazyStaggeredGridSlots for branches 7 and 8.
 */
class ComposeSwitchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance; any value outside 0 to 13 falls through to the text-handle drag branch.
     */
    @JvmField
    val selector: Int
    /**
     * The captures are untyped and each branch casts them. A capture of the wrong type for its
     * selector therefore fails with ClassCastException inside invoke, not at construction.
     */
    @JvmField
    val thirdCapture: Any?
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?

    constructor(function1: Function1<*, *>?, img: CommentaryItem.ImageGallery?, mutableStr: MutableState<String>?) {
        // Only this constructor hard-codes the selector; its layout matches branch 11, which reads
        // the function from thirdCapture.
        selector = 11
        thirdCapture = function1
        firstCapture = img
        secondCapture = mutableStr
    }

    /**
     * Unlike the next constructor, this one stores its second argument in thirdCapture and its
     * third in secondCapture. Kotlin picks it when the second argument is statically a Function1,
     * so changing an argument's static type can silently swap which capture a branch reads.
     */
    constructor(capture1: Any?, capture2: Function1<*, *>?, capture3: Any?, tag: Int) {
        this.selector = tag
        this.firstCapture = capture1
        this.thirdCapture = capture2
        this.secondCapture = capture3
    }

    /**
     * Stores captures in argument order: first, second, third.
     */
    constructor(capture1: Any?, capture2: Any?, capture3: Any?, tag: Int) {
        this.selector = tag
        this.firstCapture = capture1
        this.secondCapture = capture2
        this.thirdCapture = capture3
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.selector) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val outerCapture1 = this.firstCapture as Modifier
                val outerCapture2 = this.secondCapture as ShopViewState.Success
                val outerCapture3 = this.thirdCapture as Function1<Throwable, Unit>
                val composer = p1 as androidx.compose.runtime.Composer
                val rawParam = p2 as Int

                // The low two bits of the changed mask equal 2 when nothing relevant changed,
                // letting the composer skip. For example, rawParam 6 gives 6 and 3 = 2, so the
                // first argument is false; rawParam 1 gives true.
                val composerRunsNow = composer.shouldExecute((rawParam and 3) != 2, rawParam and 1)

                if (composerRunsNow) {
                    // Trace start and end are each guarded by the same check and must stay paired
                    // around the body.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(2109574937, rawParam, -1, "com.alviren.mclaren.presentation.features.shop.ShopScreen.<anonymous> (ShopScreen.kt:56)")
                    }

                    val modifier = outerCapture1.fillMaxSize()

                    // The web view receives the shop URL from the Success state and the captured
                    // Throwable callback, and fills the captured modifier's bounds.
                    ShopScreenKt.ShopWebView(
                        outerCapture2.shopUrl,
                        modifier,
                        outerCapture3,
                        composer,
                        0,
                        0
                    )

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    // Even when skipped, the composer must be moved past this group's recorded
                    // content so later groups stay aligned.
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }
            1 -> {
                // f - Back layer content lambda
                @Suppress("UNCHECKED_CAST")
                val f = this.firstCapture as @Composable () -> Unit
                // g - Back layer constraints lambda
                @Suppress("UNCHECKED_CAST")
                val g = this.thirdCapture as Function1<Constraints, Constraints>
                // h - Front layer content lambda
                val h = this.secondCapture as Function4<*, *, *, *, *>

                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints

                // The back layer is measured under constraints transformed by g, while the front
                // layers later get the unmodified parent constraints.
                val backdropConstraints = g(constraints)
                // first() requires the back content to emit at least one layout; any further back
                // measurables are left unmeasured.
                val backLayer = scope.subcompose(BackdropSlots.Back, f).first().measure(backdropConstraints)
                // The back layer is measured before the front is subcomposed because its height is
                // handed to the front content. Reordering the two steps would leave the front
                // without that value.
                val backLayerHeight = backLayer.height.toFloat()

                @Suppress("UNCHECKED_CAST")
                val frontLayerPlaceables = scope.subcompose(
                    BackdropSlots.Front,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                        -344317043, true, BackdropFrontContent(h, constraints, backLayerHeight)
                    ) as @Composable () -> Unit
                ).map { it.measure(constraints) }

                // The size is the largest of the minimum constraint, the back layer and every
                // front layer. For example, minWidth 0, back 360 and front 400 give a width of
                // 400. Height follows the same rule.
                val layoutWidth = frontLayerPlaceables.fold(
                    maxOf(constraints.minWidth, backLayer.width)
                ) { currentMaxWidth, placeable -> maxOf(currentMaxWidth, placeable.width) }
                val layoutHeight = frontLayerPlaceables.fold(
                    maxOf(constraints.minHeight, backLayer.height)
                ) { currentMaxHeight, placeable -> maxOf(currentMaxHeight, placeable.height) }

                val placementAction = BackdropSemanticsLambda(
                    backLayer,
                    frontLayerPlaceables,
                    10
                )

                // Placement of the back placeable and all front placeables is left to
                // BackdropSemanticsLambda, run when the layout is placed.
                scope.layout(layoutWidth, layoutHeight, placementBlock = placementAction)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val map = this.firstCapture as Map<Float, Any?>
                @Suppress("UNCHECKED_CAST")
                val f3 = this.secondCapture as Function2<Any?, Any?, Any?>
                val density = this.thirdCapture as Density
                val fromValue = p1 as Float
                val toValue = p2 as Float
                // The two anchor floats are mapped back to their states, and getValue throws if
                // either is not a key. The captured function then chooses the ThresholdConfig for
                // that pair of states.
                val thresholdConfig = f3.invoke(
                    map.getValue(fromValue),
                    map.getValue(toValue)
                ) as ThresholdConfig
                // The branch result is the Float threshold that the config computes in this
                // density for the from and to anchors.
                with(thresholdConfig) { density.computeThreshold(fromValue, toValue) }
            }
            3 -> {
                // Unpack captured lambdas
                @Suppress("UNCHECKED_CAST")
                val tabsLambda = this.firstCapture as @Composable () -> Unit
                val indicatorLambda = this.secondCapture as Function2<*, *, *>
                val tabPositionsLambda = this.thirdCapture as Function3<*, *, *, *>

                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints

                val tabRowWidth = constraints.maxWidth
                val tabMeasurables = subcomposeMeasureScope.subcompose(TabSlots.Tabs, tabsLambda)
                // Integer division splits the full row width equally and drops the remainder. For
                // example, 1080 px over 4 tabs gives 270 each, while 1000 over 3 gives 333,
                // leaving 1 px unused.
                val tabMinWidth = tabRowWidth / tabMeasurables.size

                // Measure all tab children
                val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
                // Min and max width are both set to the share, so every tab is exactly that wide
                // whatever its content.
                tabMeasurables.indices.forEach { index ->
                    tabPlaceables.add(index, tabMeasurables[index].measure(constraints.copy(minWidth = tabMinWidth, maxWidth = tabMinWidth)))
                }

                // Find the tallest tab
                val tallestTab = tabPlaceables.maxByOrNull { it.height }
                // The row height is the tallest tab's height; shorter tabs do not shrink the row.
                val widestTab = tallestTab?.height ?: 0

                val tabRowHeight = widestTab

                // Calculate individual tab positions
                val tabPositions = ArrayList<TabPosition>(tabMeasurables.size)
                // Positions are converted to dp in this scope's density. For example, a 270 px
                // share at density 2 gives 135 dp, so the tab at index 2 starts at 270 dp.
                tabMeasurables.indices.forEach { index ->
                    tabPositions.add(
                        TabPosition(
                            left = subcomposeMeasureScope.run {
                                return@run tabMinWidth.toDp() * index
                            },
                            width = subcomposeMeasureScope.run {
                                return@run tabMinWidth.toDp()
                            }
                        )
                    )
                }

                // The row always takes the full maxWidth. Placement of tabs and indicator is
                // delegated to TabRowPlacement with the positions computed above.
                subcomposeMeasureScope.layout(
                    width = tabRowWidth,
                    height = tabRowHeight,
                    placementBlock = TabRowPlacement(
                        tabPlaceables,
                        subcomposeMeasureScope,
                        indicatorLambda,
                        tabMinWidth,
                        constraints,
                        tabRowHeight,
                        tabPositionsLambda,
                        tabPositions,
                        tabRowWidth
                    )
                )
            }
            4 -> {
                val dragGestureNode = this.firstCapture as DragGestureNode
                val velocityX = this.secondCapture as Ref.LongRef
                val velocityTracker = this.thirdCapture as VelocityTracker

                val pointerInputChange = p1 as PointerInputChange
                val pointerPosition = p2 as Offset

                // Only when this foundation flag is on is the node's movement on screen
                // compensated before velocity tracking.
                if (androidx.compose.foundation.ComposeFoundationFlags.isAdjustPointerInputChangeOffsetForVelocityTrackerEnabled) {
                    val coordinates = dragGestureNode.requireLayoutCoordinates().positionOnScreen()
                    // velocityX holds the last on-screen position packed into a Long. When the
                    // node has moved since then, the difference is added to x, and the new
                    // position is stored for the next event.
                    if (coordinates != Offset(velocityX.element)) {
                        val diff = coordinates - Offset(velocityX.element)
                        dragGestureNode.x = dragGestureNode.x + diff
                    }
                    velocityX.element = coordinates.packedValue
                }
                // The velocity tracker receives this change together with the node's current x, so
                // the shift above feeds into it.
                velocityTracker.addPointerInputChange(pointerInputChange, dragGestureNode.x)

                val events = dragGestureNode.u
                if (events != null) {
                    // trySend does not suspend; if the channel cannot accept the delta, it is
                    // dropped. Nothing is sent while u is null.
                    events.trySend(DragEvent.DragDelta(pointerPosition))
                }
                kotlin.Unit
            }
            5 -> {
                // Unpack variables
                val drag = this.firstCapture as Ref.FloatRef
                val scrollLogic = this.secondCapture as ScrollingLogic

                val scope = this.thirdCapture as NestedScrollScope
                val delta = p1 as Float
                p2 as Float

                // Scroll by the reversed delta
                val reversed = scrollLogic.reverseIfNeeded(delta - drag.element)
                val offset = scrollLogic.toOffset(reversed)

                val consumedOffset = scope.scrollBy(offset, NestedScrollSource.UserInput)
                val consumedFloat = scrollLogic.toFloat(consumedOffset)

                // Accumulate the consumed amount
                drag.element += scrollLogic.reverseIfNeeded(consumedFloat)
                kotlin.Unit
            }
            6 -> {
                val heroCardCompanion = this.firstCapture as HeroCardDisplayState
                @Suppress("UNCHECKED_CAST")
                val onPlayNowClick = this.secondCapture as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val onSubscribeClick = this.thirdCapture as Function0<Unit>
                val composer = p1 as androidx.compose.runtime.Composer
                val rawParam = p2 as Int
                if (composer.shouldExecute((rawParam and 3) != 2, rawParam and 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(641061107, rawParam, -1, "com.alviren.mclaren.presentation.feed.herocard.StickyHeaderContent.<anonymous>.<anonymous> (StickyHeaderContent.kt:41)")
                    }
                    // The branches use distinct replace-group keys, so switching between Buildup,
                    // Live and other states replaces the previous header's content instead of
                    // reusing it. Other states emit an empty group.
                    when (val state = heroCardCompanion.state) {
                        is HeroCardState.Buildup -> {
                            composer.startReplaceGroup(-1868021552)
                            BuildupStickyHeaderKt.BuildupStickyHeader(
                                heroCardCompanion.heroCard,
                                state.countdown,
                                onPlayNowClick,
                                composer, 0, 0
                            )
                            composer.endReplaceGroup()
                        }
                        is HeroCardState.Live -> {
                            composer.startReplaceGroup(-1867727393)
                            LiveStickyHeaderKt.LiveStickyHeader(
                                heroCardCompanion.heroCard,
                                onSubscribeClick,
                                composer, 0, 0
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-1867499109)
                            composer.endReplaceGroup()
                        }
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val paddingValues = this.firstCapture as PaddingValues
                val cells = this.secondCapture as StaggeredGridCells
                val horizontalArrangement = this.thirdCapture as Arrangement.Horizontal

                val density = p1 as Density
                val constraints = p2 as Constraints

                // An unbounded width cannot be split into columns, so this throws
                // IllegalArgumentException before any sizes are computed.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }

                val layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr

                // Padding and arrangement are both resolved as left-to-right here.
                val totalPadding = paddingValues.calculateStartPadding(layoutDirection) + paddingValues.calculateEndPadding(layoutDirection)

                // For example, maxWidth 1080 with 16 dp on each side at density 2 removes 64 px,
                // leaving 1016 for the columns.
                val availableSize = constraints.maxWidth - density.roundToPx(totalPadding)

                // Calculate sizes
                val outSize = with(cells) { density.calculateCrossAxisCellSizes(availableSize, density.roundToPx(horizontalArrangement.spacing)) }
                val outPosition = IntArray(outSize.size)

                // Store the arranged columns back in outPosition
                with(horizontalArrangement) { density.arrange(availableSize, outSize, layoutDirection, outPosition) }

                // The slots pair column offsets with column sizes, so both arrays have one entry
                // per column.
                androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots(outPosition, outSize)
            }
            8 -> {
                val paddingValues = this.firstCapture as PaddingValues
                val cellsHorizontal = this.secondCapture as StaggeredGridCells
                val verticalArrangement = this.thirdCapture as Arrangement.Vertical
                val density = p1 as Density
                val constraints = p2 as Constraints

                // An unbounded height cannot be split into rows, so this throws before any sizes
                // are computed.
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("LazyHorizontalStaggeredGrid's height should be bound by parent.")
                }

                val verticalPadding = paddingValues.calculateTopPadding() + paddingValues.calculateBottomPadding()

                // The top and bottom padding, rounded to pixels, are removed from the height
                // before the rows are sized.
                val availableHeight = constraints.maxHeight - density.roundToPx(verticalPadding)

                val crossAxisSizes = with(cellsHorizontal) { density.calculateCrossAxisCellSizes(availableHeight, density.roundToPx(verticalArrangement.spacing)) }

                val mainAxisPositions = IntArray(crossAxisSizes.size)

                // The vertical arrange takes no layout direction and fills mainAxisPositions with
                // each row's offset.
                with(verticalArrangement) { density.arrange(availableHeight, crossAxisSizes, mainAxisPositions) }

                androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots(mainAxisPositions, crossAxisSizes)
            }
            9 -> {
                // Unpack variables
                val context = this.firstCapture as Context
                @Suppress("UNCHECKED_CAST")
                val onOpenSettings = this.thirdCapture as Function1<Any, Unit>
                val group = this.secondCapture as PermissionGroup
                val composer = p1 as Composer
                val rawParam = p2 as Int

                if (composer.shouldExecute((rawParam and 3) != 2, rawParam and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1803370194, rawParam, -1, "com.alviren.mclaren.presentation.permissions.compose.SettingsRationaleDialog.<anonymous> (SettingsRationaleDialog.kt:30)")
                    }

                    // Non-short-circuit or makes all three changed checks run, so the composer
                    // records each current value even when an earlier one already differs.
                    val invalidVal = composer.changedInstance(context) or composer.changed(onOpenSettings) or composer.changedInstance(group)

                    var rememberedLambda: Any? = composer.rememberedValue()
                    // Composer.Empty marks a slot with no stored value yet, as on first
                    // composition. The click action is rebuilt only then or when an input changed,
                    // and the kept instance is passed to the TextButton.
                    if (invalidVal || rememberedLambda == Composer.Empty) {
                        rememberedLambda = ContextActionLambda(context, onOpenSettings, group, 7)
                        composer.updateRememberedValue(rememberedLambda)
                    }

                    // Draw the Text Button component
                    @Suppress("UNCHECKED_CAST")
                    ButtonKt.TextButton(
                        rememberedLambda as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$SettingsRationaleDialogKt`.INSTANCE.`getLambda$110342187$permissions_release`(),
                        composer,
                        805306368,
                        510
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing changed: skip the group
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val onRetry = this.firstCapture as Function0<Unit>
                val buttonStyle = this.secondCapture as ActionButtonStyle
                val retryButtonText = this.thirdCapture as Int?

                val composer = p1 as Composer
                val rawParam = p2 as Int

                // Check execution status
                val shouldExecute = composer.shouldExecute((rawParam and 3) != 2, rawParam and 1)

                if (shouldExecute) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(771327671, rawParam, -1, "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous>.<anonymous> (AppErrorScreen.kt:125)")
                    }

                    // The remembered composable lambda keeps one instance across recompositions
                    // while reading the current text resource id, which may be null, and style.
                    val content = ComposableLambdaKt.rememberComposableLambda(-776157529, true, ButtonContentLambda(retryButtonText, buttonStyle, 8), composer, 54)

                    // The button takes its shape, colors and content padding from the captured
                    // style and calls onRetry on click.
                    ButtonKt.Button(
                        onRetry,
                        null,
                        false,
                        buttonStyle.shape,
                        buttonStyle.colors,
                        null,
                        null,
                        buttonStyle.contentPadding,
                        null,
                        content,
                        composer,
                        805306368,
                        358
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }
            11 -> {
                // Unpack captured variables
                @Suppress("UNCHECKED_CAST")
                val onAction = this.thirdCapture as Function1<Any, Unit>
                val gallery = this.firstCapture as CommentaryItem.ImageGallery
                @Suppress("UNCHECKED_CAST")
                val selectedAlt = this.secondCapture as MutableState<String>

                val page = p1 as Int
                val currentImage = p2 as Image

                // A null alt is stored as an empty string, so the state never holds null.
                selectedAlt.value = currentImage.alt ?: ""

                // The zero-based page becomes a one-based string: page 0 is reported as "1". The
                // alt state is updated before the action is dispatched.
                onAction.invoke(
                    ImageCarouselActions.OnImageScrolled(
                        currentImage,
                        gallery.id,
                        (page + 1).toString()
                    )
                )
                Unit
            }
            12 -> {
                val viewState = this.firstCapture as DynamicPageState
                val listState = this.secondCapture as LazyListState
                @Suppress("UNCHECKED_CAST")
                val topBarAlpha = this.thirdCapture as Function1<Any?, Unit>

                val composer = p1 as Composer
                val rawParam = p2 as Int
                if (composer.shouldExecute((rawParam and 3) != 2, rawParam and 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-70676923, rawParam, -1, "com.alviren.mclaren.presentation.features.dynamic_page.HeadedDynamicPageScreen.<anonymous>.<anonymous> (HeadedDynamicPageScreen.kt:57)")
                    }

                    // The payload is cast to DynamicPageContent, so any other payload type throws
                    // here.
                    HeadedDynamicPageScreenKt.HeadedDynamicContent(
                        viewState.viewState.payload as DynamicPageContent,
                        listState,
                        topBarAlpha,
                        composer,
                        48
                    )

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                // Unpack captured variables
                val coroutineScope = this.firstCapture as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val seekableTransitionState = this.secondCapture as SeekableTransitionState<Any>
                val startDestinationId = this.thirdCapture as NavBackStackEntry

                // Unpack incoming parameters
                val velocityX = p1 as Float
                // The second Float argument is not used.
                p2 as Float

                // Each call launches a new coroutine and returns at once without waiting. The
                // coroutine gets the horizontal velocity, the transition state and the back stack
                // entry.
                @Suppress("UNCHECKED_CAST")
                coroutineScope.launch(
                    block = SwipeSettleCoroutine(
                        velocityX,
                        seekableTransitionState,
                        startDestinationId,
                        null,
                        3
                    ) as (suspend CoroutineScope.() -> Unit)
                )
                kotlin.Unit
            }
            else -> {
                // Both Ref holders store Offsets packed into a Long. For example, with start (100,
                // 50), total (10, 0) and a new delta (5, 2), the total becomes (15, 2) and the
                // handle is dragged to (115, 52).
                val totalDeltaX = this.firstCapture as Ref.LongRef
                val state = this.secondCapture as TextFieldSelectionState
                val startTouchPosition = this.thirdCapture as Ref.LongRef

                val pointerInputChange = p1 as PointerInputChange
                val newPositionOffset = p2 as Offset

                // Record the accumulated drag
                val newTotalDelta = Offset(totalDeltaX.element) + newPositionOffset
                totalDeltaX.element = newTotalDelta.packedValue

                // Delegate the drag update to the state
                state.updateHandleDragging(Handle.Cursor, Offset(startTouchPosition.element) + newTotalDelta)

                // Only when g accepts the current drag position is the change consumed and haptic
                // feedback performed through l, if l is non-null.
                if (state.g(state.handleDragPosition)) {
                    // Consume the pointer change
                    pointerInputChange.consume()

                    // Haptic feedback for the handle move
                    state.l?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                kotlin.Unit
            }
        }
    }
}
