/*
 * Composes the body of one text selection handle. When a size is given, it emits a layout node
 * laid out as a row at least that large and puts the handle icon inside it. Otherwise it emits the
 * icon directly with the caller's modifier. In both paths the icon's visibility lambda is an
 * OffsetProviderCall over offsetProvider, kept in a remembered slot and rebuilt only when the
 * provider instance changes. Each start of a group or node has a matching end in the same order,
 * which keeps the composer's slot table consistent.
 */
package app.compose.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import layoutnode.NodeUpdates

class SelectionHandleContent(
    val size: DpSize,
    val isStartHandle: Boolean,
    val modifier: Modifier,
    val offsetProvider: OffsetProvider,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 only when the caller reports no parameter change;
        // shouldExecute may then allow skipping, and the else branch jumps to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace events are emitted only while tracing is active, and this start is paired with
            // the traceEventEnd after both branches.
            if (isTraceInProgress()) {
                traceEventStart(
                    1260045569,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous>.<anonymous> (AndroidSelectionHandles.android.kt:86)",
                )
            }
            // DpSize.Unspecified means no minimum size, so only a specified size takes the row
            // path.
            if (size != DpSize.Unspecified) {
                // Wrap the handle icon in a row that is at least the touch target size.
                composer.startReplaceGroup(3458246)
                // Absolute arrangements ignore layout direction, so a start handle always sits at
                // the right edge of the row and an end handle at the left.
                val horizontalArrangement =
                    if (isStartHandle) Arrangement.Absolute.Right else Arrangement.Absolute.Left
                // requiredSizeIn enforces the minimum width and height even when the incoming
                // constraints are smaller.
                val rowModifier = modifier.requiredSizeIn(
                    minWidth = size.width,
                    minHeight = size.height,
                )
                val measurePolicy =
                    RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Top, composer, 0)
                val compositeKeyHash =
                    ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(rowModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // A node can only be emitted with an applier present; invalidApplier reports the
                // error otherwise.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On first composition a new node is created; on recomposition the existing node
                // at this position is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Sets the measure policy and composition locals on the node; the returned setter
                // is passed to setCompositeKeyHash below.
                val setCompositeKeyHash = NodeUpdates.setMeasurePolicyAndLocals(
                    nodeCompanion,
                    composer,
                    measurePolicy,
                    composer,
                    localMap,
                )
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash,
                    )
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, nodeCompanion.SetModifier)
                // changedInstance compares by identity. A new provider, or an empty slot on first
                // composition, builds and stores a fresh lambda, while an unchanged provider
                // reuses the stored one.
                val changedProvider = composer.changedInstance(offsetProvider)
                var iconVisible = composer.rememberedValue()
                if (changedProvider || iconVisible === Composer.Empty) {
                    iconVisible = OffsetProviderCall(offsetProvider, 0)
                    composer.updateRememberedValue(iconVisible)
                }
                // The icon gets a bare Modifier here because the caller's modifier already applies
                // to the surrounding row.
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(
                    Modifier,
                    iconVisible as Function0<Boolean>,
                    isStartHandle,
                    composer,
                    6,
                )
                // Closes the row node before its replace group, mirroring the order of the start
                // calls.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Without a size no node is emitted; the icon takes the caller's modifier and a
                // lambda built with kind 1.
                composer.startReplaceGroup(4389176)
                val changedProvider = composer.changedInstance(offsetProvider)
                var iconVisible = composer.rememberedValue()
                if (changedProvider || iconVisible === Composer.Empty) {
                    iconVisible = OffsetProviderCall(offsetProvider, 1)
                    composer.updateRememberedValue(iconVisible)
                }
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(
                    modifier,
                    iconVisible as Function0<Boolean>,
                    isStartHandle,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously composed handle content as it was.
            composer.skipToGroupEnd()
        }
    }
}
