/*
 * Bundles many unrelated two-argument callbacks into one Function2 class. The constructor captures
 * two values and an integer kind, and invoke switches on kind to cast the captured values and the
 * two call arguments to the types that branch expects, then runs its body. The branches build text
 * context menus, step anchored drags and scrolls while tracking progress in a shared Ref holder,
 * wrap composable content, measure lazy grids and lazy layouts, clean up slot table values and
 * encode saved state. Composable branches go through composeWith, which treats the two call
 * arguments as the Composer and change flags. An instance must be built with first and second of
 * the types its kind casts to, or invoking it throws ClassCastException.
 */
package app.compose.bridge

import android.content.Context
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.d
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState
import app.error.ButtonLabel
import app.layout.SubcomposeMeasureData
import app.text.TextMenuLambda
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.design_system.theme.Typography
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerConfig
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerHeader
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import com.alviren.mclaren.toolkit.button.text.TextButton
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.richtext.RenderContentNode
import com.alviren.mclaren.toolkit.toast.AppSnackBarStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * kind selects one branch of invoke. Any value not matched by 0 to 22 falls into the else branch,
 * which treats first as a TextFieldSelectionState.
 */
class MultiLambda(private val first: Any?, private val second: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {

    // Runs composable content with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        // Every composable branch returns this Unit, so invoke's result for those kinds is always
        // Unit.
        return Unit
    }

    /**
     * Side-effect branches return Unit, while kinds 9, 12, 13, 14 and 22 return a computed value.
     * The meaning of p1 and p2 differs by branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A mismatch between kind and the constructor arguments fails at that branch's first cast.
        when (kind){
            0 -> {
                val stateValue = first as TextFieldSelectionManager
                val scope = second as CoroutineScope
                val contextCompose = p1 as TextContextMenuBuilderScope
                val context = p2 as Context

                // Editability, visible text and selection are each read once from the manager, and
                // the menu items are built from those values.
                val currentEditable = stateValue.editable
                // If transformedText is null, a null text is passed on.
                val currentText = stateValue.transformedText?.text
                val currentRawSelection = stateValue.latestSelection
                // latestSelection is in original text offsets, and each end is mapped through
                // offsetMapping so it lines up with the transformed text passed beside it. For
                // example, a mapping that adds a two-character prefix turns 0..3 into 2..5. A null
                // selection stays null.
                val currentSelection = currentRawSelection?.let { rawValue ->
                    val map = stateValue.offsetMapping
                    TextRange(map.originalToTransformed(rawValue.start), map.originalToTransformed(rawValue.end))
                }

                // Adds the platform's text menu entries to the builder scope. The last argument is
                // a TextMenuAction given the same manager, scope and context.
                addPlatformTextContextMenuItems(
                    contextCompose,
                    context,
                    currentEditable,
                    currentText,
                    currentSelection,
                    stateValue.platformSelectionBehaviors,
                    TextMenuAction(stateValue, scope, context, false, 1)
                )

                return Unit
            }

            1 -> {
                val lambdaContext = first as AnchoredDragScope
                val refState = second as Ref.FloatRef
                val v1 = p1 as Float;
                val v2 = p2 as Float;
                // Moves the drag to v1, with v2 as the second dragTo argument. v1 is then stored
                // in the shared FloatRef so the caller can read the latest position after the
                // drag.
                lambdaContext.dragTo(v1, v2)
                refState.element = v1
                return Unit
            }

            2->{
                val onViewInSettingsClick = first as ()->Unit
                val onCancelClick = second as ()->Unit
                return composeWith(p1, p2) {
                    Column(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        TextButton(
                            text = stringResource(id = R.string.notifications_screen_permission_dialog_button_go_to_settings),
                            onClick = onViewInSettingsClick,
                            modifier = Modifier.Companion.fillMaxWidth(),
                        )

                        TextButton(
                            text = stringResource(id = R.string.notifications_screen_permission_dialog_button_cancel),
                            onClick = onCancelClick,
                            modifier = Modifier.Companion.fillMaxWidth(),
                            style = DSButtonDefaults.greyButtonStyle(),
                        )
                    }
                }
            }

            3->{
                // Same steps as kind 1, but for the foundation AnchoredDragScope instead of the
                // material one.
                val lambdaContext = first as androidx.compose.foundation.gestures.AnchoredDragScope
                val refState = second as Ref.FloatRef
                val v1 = p1 as Float;
                val v2 = p2 as Float;
                lambdaContext.dragTo(v1, v2)
                refState.element = v1;
                return Unit;
            }

            4->{
                val refState = first as Ref.FloatRef
                val context = second as ScrollScope;
                val f = p1 as Float;
                val currentOffsetFloat = refState.element

                // The ref holds how far has been scrolled so far, so only the gap to the target f
                // is requested. For example, a ref of 30 and an f of 100 asks to scroll 70.
                var delta = f - currentOffsetFloat

                // The ref grows by what scrollBy consumed, not by the delta requested. If only 50
                // of 70 is consumed, the ref becomes 80, and the next call asks for the remaining
                // distance again.
                val consumed = context.scrollBy(delta).also {
                    refState.element += it
                }

                return Unit
            }

            5->{
                val refState = first as Ref.LongRef
                val context = second as Scroll2DScope;
                // The LongRef stores an Offset in packed form, and this unpacks the position
                // reached so far.
                val oldOffset = Offset(refState.element);
                val newOffset = p1 as Offset
                val velocity = p2 as Offset

                // Scrolls by the gap to the new position and stores old plus consumed, packed back
                // into the Long. Any part not consumed stays in the next call's delta.
                refState.element = (oldOffset + (context.scrollBy(
                    newOffset - oldOffset
                ))).packedValue
                return Unit
            }

            6->{
                val refState = first as Ref.LongRef
                val context = second as NestedScrollScope;
                val oldOffset = Offset(refState.element);
                val newOffset = p1 as Offset
                val velocity = p2 as Offset

                // Same bookkeeping as kind 5, but the scroll goes through the nested scroll chain
                // and is marked as user input.
                val consumed = context.scrollBy(
                    newOffset - oldOffset,
                    NestedScrollSource.UserInput,
                )
                refState.element = (oldOffset + consumed).packedValue
                return Unit
            }

            7->{
                val context = first as ColorScheme
                val content = second as @Composable () -> Unit
                return composeWith(p1, p2) {
                    val typography = Typography
                    // Wraps content in MaterialTheme with the captured color scheme and the app's
                    // Typography.
                    MaterialTheme(
                        colorScheme = context,
                        typography = typography,
                        content = content
                    )
                }
            }

            8->{
                val richText = first as ImmutableList<ContentNode>
                val onClickDummy = second as (shareText : Any) -> Unit
                return composeWith(p1, p2) {
                    // Renders each node in list order with the same URL click handler, and an
                    // empty list renders nothing.
                    richText.forEach { content ->
                        RenderContentNode(
                            node = content,
                            modifier = Modifier,
                            onUrlClicked = onClickDummy,
                        )
                    }
                }
            }

            9->{
                val measurePolicy = first as MeasurePolicy
                val content = second as @Composable SubcomposeMeasureData.() -> Unit
                val scope = p1 as SubcomposeMeasureScope
                val c = p2 as Constraints

                // content runs as an extension of this wrapper, built from the measure scope and
                // the incoming constraints.
                val boxScope = SubcomposeMeasureData(scope, c)
                return with(measurePolicy){
                    // Subcomposes content under the slot id Unit and measures the resulting
                    // measurables with the captured policy. Because the key is the same on every
                    // pass, the same subcomposition slot is used each time.
                    scope.measure(
                        scope.subcompose(Unit) { boxScope.content() },
                        c
                    )
                }

            }

            10->{
                val modifier = first as Modifier
                val content = second as @Composable ColumnScope.() -> Unit
                return composeWith(p1, p2) {
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
                        horizontalAlignment = Alignment.Companion.CenterHorizontally
                    ) {
                        // content is called inside the Column so it receives ColumnScope.
                        content()
                    }
                }
            }

            11->{
                var shell = first as Modifier
                var content = second as @Composable () -> Unit
                return composeWith(p1, p2) {
                    Surface(
                        modifier = shell.fillMaxSize(),
                        color = DSTheme.colors.surfaceBase
                    ) {
                        content()
                    }
                }
            }

            12->{
                val contextCompose = first as GridCells
                val rowPlacement = second as Arrangement.Horizontal
                val contextPaint = p1 as Density
                val constraints = p2 as Constraints
                // A vertical grid splits its width into columns. An unbounded width has nothing to
                // split, so it is rejected with IllegalArgumentException.
                require(constraints.maxWidth != Constraints.Infinity) {
                    "LazyVerticalGrid's width should be bound by parent."
                }

                // GridCells turns the max width and the row spacing in pixels into one size per
                // column. For example, Fixed(3) over 300 px with zero spacing gives three 100 px
                // columns.
                val slotSizes = with(contextCompose) {
                    contextPaint.calculateCrossAxisCellSizes(
                        constraints.maxWidth,
                        with(contextPaint) { rowPlacement.spacing.roundToPx() }
                    )
                }.toIntArray()

                // arrange fills this array in place with each column's start offset, so it is
                // sized to match slotSizes.
                val slotPositions = IntArray(slotSizes.size) { 0 }
                with(rowPlacement) {
                    // The layout direction is fixed to Ltr here, so offsets are computed left to
                    // right.
                    contextPaint.arrange(constraints.maxWidth, slotSizes, LayoutDirection.Ltr, slotPositions)
                }

                // Sizes and positions are parallel arrays with one entry per column.
                return LazyGridSlots(slotSizes, slotPositions)
            }

            13->{
                val contextCompose = first as GridCells
                val rowPlacement = second as Arrangement.Vertical
                val contextPaint = p1 as Density
                val constraints = p2 as Constraints
                // Mirror of kind 12 for horizontal grids: rows split the max height, which must be
                // bounded.
                require(constraints.maxHeight != Constraints.Infinity) {
                    "LazyHorizontalGrid's height should be bound by parent."
                }

                // The Density receiver is needed for spacing.roundToPx() below.
                return with(contextPaint) {
                    val slotSizes = with(contextCompose) {
                        contextPaint.calculateCrossAxisCellSizes(
                            constraints.maxHeight,
                            rowPlacement.spacing.roundToPx()
                        ).toIntArray()
                    }

                    val slotPositions = IntArray(slotSizes.size) { 0 }
                    with(rowPlacement) {
                        // A vertical arrangement takes no layout direction, so only the size,
                        // sizes and output array are passed.
                        contextPaint.arrange(
                            constraints.maxHeight,
                            slotSizes,
                            slotPositions
                        )
                    }

                    LazyGridSlots(slotSizes, slotPositions)
                }
            }

            14->{
                val contextCompose = first as LazyLayoutItemContentFactory
                val rowPlacement = second as LazyLayoutMeasurePolicy
                val coroutine = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints

                // Builds a lazy layout measure scope from the item content factory and the
                // subcompose scope, then runs the captured policy's measure inside it and returns
                // that result.
                return with(LazyLayoutMeasureScopeImpl(contextCompose,coroutine)) {
                    rowPlacement.run { measure(constraints) }
                }
            }

            15->{
                val onAction = first as (ImageCarouselActions.OnImageScrolled) -> Unit
                val carousel = second as FeedItem.ImageCarousel
                val page = p1 as Int
                val image = p2 as Image
                // page is zero-based, so page 0 is reported as "1", and the index is sent as a
                // string.
                onAction(
                    ImageCarouselActions.OnImageScrolled(
                        image = image,
                        feedItemId = carousel.id,
                        imageIndexOneBased = (page + 1).toString()
                    )
                )
                return Unit
            }

            16-> {
                val scrollThreshold = first as Ref.FloatRef
                val context = second as LazyLayoutScrollScope
                // Same bookkeeping as kind 4: only the gap from the recorded progress is
                // requested, and only the consumed amount is added back.
                val delta = (p1 as Float) - scrollThreshold.element
                val after = with(context) { scrollBy(delta) }
                scrollThreshold.element += after
                return Unit
            }

            17-> {
                val r = first as Array<CoroutineContext>
                val i = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Each call stores one element at the next free index and then advances the
                // counter, so repeated calls fill r in call order. The array must have room for
                // every element, or the write throws ArrayIndexOutOfBoundsException.
                r[i.element++] = element
                return Unit
            }

            18-> {
                val abandonCalls = first as RememberManager
                val slots = second as SlotWriter
                val groupSlotIndex = p1 as Int
                val value = p2
                // Only these three value types are handled, and any other slot value is left
                // untouched.
                if (value is ComposeNodeLifecycleCallback) {
                    // Node lifecycle callbacks are told they are deactivating. They are not passed
                    // to d.
                    abandonCalls.deactivating(value)
                }
                else if (value is RememberObserverHolder) {
                    // Holders wrapping a ReusableRememberObserver are skipped. Other holders are
                    // passed to d with the slot index and then reported as forgetting.
                    if (value.wrapped !is ReusableRememberObserver) {
                        d(slots,groupSlotIndex,value)
                        abandonCalls.forgetting(value)
                    }
                } else if (value is RecomposeScopeImpl) {
                    // Recompose scopes go through d the same way and are then released.
                    d(slots,groupSlotIndex,value)
                    value.release()
                }
                return Unit
            }

            19-> {
                val content = first as PromoBannerBlock
                val config = second as PromoBannerConfig

                return composeWith(p1, p2) {
                    // Title and subtitle come from the block, while styles and colors come from
                    // the config.
                    PromoBannerHeader(
                        title = content.title,
                        subtitle = content.subtitle,
                        titleStyle = config.titleStyle,
                        titleColor = config.titleColor,
                        subtitleStyle = config.subtitleStyle,
                        subtitleColor = config.subtitleColor,
                        modifier = Modifier.padding(vertical = DSTheme.dimensions.contentSpacingLarger)
                    )
                }
            }

            20-> {
                val style = first as AppSnackBarStyle
                val text = second as String

                return composeWith(p1, p2) {
                    // Icon and text sit in one row, centred vertically and spaced by the medium
                    // content spacing.
                    Row(
                        modifier = Modifier.Companion.padding(
                            horizontal = DSTheme.dimensions.contentSpacingSmall,
                            vertical = DSTheme.dimensions.contentSpacingSmaller
                        ),
                        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
                        verticalAlignment = Alignment.Companion.CenterVertically,
                    ) {
                        // The icon is fixed at 20 dp and tinted from the style.
                        TCIcon(
                            icon = style.iconRes.asIconResource,
                            modifier = Modifier.Companion.size(20.dp),
                            tint = style.iconTint,
                            contentDescription = null,
                        )

                        Text(
                            text = text,
                            color = style.contentColor,
                            style = DSTheme.typography.heading5Medium,
                        )
                    }
                }
            }

            21->{
                val label = first as ButtonLabel
                val style = second as ActionButtonStyle

                return composeWith(p1, p2) {
                    // The same ButtonLabel supplies both the click handler and, through label(),
                    // the button content.
                    Button(
                        onClick = label.onClick,
                        shape = style.shape,
                        colors = style.colors,
                        contentPadding = style.contentPadding
                    ) {
                        label()
                    }
                }
            }

            22->{
                val strategy = first as KSerializer<Any?>
                val configuration = second as SavedStateConfiguration
                val saverScope = p1 as SaverScope
                val value = p2

                // Encodes value with the captured serializer and configuration, and the resulting
                // saved state is what invoke returns.
                return encodeToSavedState(strategy, value, configuration)
            }

            else->{
                // Builds the same platform menu as kind 0, but reads text and selection straight
                // from the text field state's visual text, with no offset mapping applied.
                val stateValue = first as TextFieldSelectionState
                val scope = second as CoroutineScope
                val contextCompose = p1 as TextContextMenuBuilderScope
                val context = p2 as Context

                addPlatformTextContextMenuItems(
                    contextCompose,
                    context,
                    stateValue.editable,
                    stateValue.textFieldState.visualText.text,
                    stateValue.textFieldState.visualText.selection,
                    stateValue.platformSelectionBehaviors,
                    TextMenuLambda(stateValue, scope, context, 7)
                )

                return Unit
            }

        }
    }
}
