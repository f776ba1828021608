/*
 * Holds one of two composable content bodies as a Function2 that takes a Composer and a changed
 * mask. Kind 0 composes DropdownMenuContent from stored transition, scroll and content objects.
 * The other kind builds a layout node that reports its global position into the stored state,
 * composes the stored content inside it and then shows the provider's context menu. Both branches
 * ask the composer whether to run and bracket the body with trace events while tracing. When the
 * composer declines, they skip to the group end.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.composables

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.DropdownMenuContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.compose.bridge.ContextMenuPositionLambda
import composehelpers.ComposeUtils
import nodehelpers.NodeHelpers

/**
 * Shared composable content lambda; [kind] selects which body runs.
 */
class MenuContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * 0 selects the dropdown menu body; any other value, including the 1 set by the second
     * constructor, selects the context menu body.
     */
    val kind: Int
    /**
     * first, second and function change meaning with kind, while state and modifier are used by
     * both bodies.
     */
    val first: Any?
    val state: MutableState<*>
    val second: Any?
    val modifier: Modifier
    val function: Function<*>

    constructor(
        expandedStates: MutableTransitionState<*>,
        state: MutableState<*>,
        scrollState: ScrollState,
        modifier: Modifier,
        content: Function3<*, *, *, *>
    ) {
        kind = 0
        first = expandedStates
        this.state = state
        second = scrollState
        this.modifier = modifier
        function = content
    }

    constructor(
        modifier: Modifier,
        state: MutableState<*>,
        content: Function2<*, *, *>,
        provider: BasicTextContextMenuProvider,
        onDismiss: Function0<*>
    ) {
        kind = 1
        this.modifier = modifier
        this.state = state
        first = content
        second = provider
        function = onDismiss
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The body runs only when shouldExecute agrees, given whether the low two bits of
                // changed differ from 2 and given the lowest bit. Otherwise skipToGroupEnd moves
                // the composer past this group without running it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1788768427,
                            changed,
                            -1,
                            "androidx.compose.material.DropdownMenu.<anonymous> (AndroidMenu.android.kt:92)"
                        )
                    }
                    val expandedStates = first as MutableTransitionState<Boolean>
                    val scrollState = second as ScrollState
                    val content = function as Function3<ColumnScope, Composer, Int, Unit>
                    val changedFlags = MutableTransitionState.`$stable` or 0x30
                    // state and modifier go straight through, and the defaults mask is 0.
                    DropdownMenuContent(expandedStates, state, scrollState, modifier, content, composer, changedFlags, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1070596993,
                            changed,
                            -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)"
                        )
                    }
                    // The position callback is built on first composition only and read back from
                    // the slot afterwards, so onGloballyPositioned gets the same instance on every
                    // recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ContextMenuPositionLambda(state, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onPositioned = remembered as (LayoutCoordinates) -> Unit
                    val positionedModifier = modifier.onGloballyPositioned(onPositioned)
                    val content = first as Function2<Composer, Any?, Any?>
                    val provider = second as BasicTextContextMenuProvider
                    val onDismiss = function as Function0<*>
                    // Children are measured as in a Box aligned top start, with minimum
                    // constraints propagated.
                    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(positionedModifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode must pair with the endNode after the menu. A new node is
                    // created while inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = composer
                    val setCompositeKeyHash = ComposeUtils.applyNodeProperties(
                        companion,
                        nodeComposer,
                        policy,
                        nodeComposer,
                        localMap
                    )
                    // The key hash is written on insertion or when the remembered value differs
                    // from the current hash, using the setter returned by applyNodeProperties.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != hashCode) {
                        ComposeUtils.updateCompositeKeyHash(hashCode, nodeComposer, hashCode, setCompositeKeyHash)
                    }
                    // Content gets the value returned after the materialized modifier is applied,
                    // and the context menu is composed after it inside the same node.
                    content.invoke(composer, NodeHelpers.applyModifier(companion, nodeComposer, materialized, 0))
                    provider.ContextMenu(onDismiss, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
