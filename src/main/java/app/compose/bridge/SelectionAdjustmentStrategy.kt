package app.compose.bridge

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.adjustToBoundaries
import androidx.compose.foundation.text.selection.b
import androidx.compose.foundation.text.selection.c_2
import androidx.compose.foundation.text.selection.ensureAtLeastOneChar
import androidx.compose.foundation.text.selection.updateSelectionBoundary

/**
 * Selection adjustment callback.
 * Implements different selection adjustment strategies based on configured index.
 *
 * @param strategyIndex Strategy type index:
 *   0 = Selection from the raw handle offsets
 *   1 = Same as 0, but ensuring at least one char is selected
 *   2 = Adjust to boundaries given by c_2.a
 *   3 = Adjust to boundaries given by b.a
 *   4 = Previous selection based update
 */
class SelectionAdjustmentStrategy(val strategyIndex: Int) : SelectionAdjustment {

    /**
     * Any index other than 0 to 3, including negative ones, takes the previous-selection path.
     */
    override fun adjust(layout: SelectionLayout): Selection = when (strategyIndex) {
        0 -> {
            // Selection straight from the raw handle offsets
            val start = layout.startInfo.anchorForOffset(layout.startInfo.rawStartHandleOffset)
            val end = layout.endInfo.anchorForOffset(layout.endInfo.rawEndHandleOffset)
            // handlesCrossed is true only for CROSSED. A COLLAPSED layout counts as not crossed
            // here.
            val isCrossed = layout.crossStatus == CrossStatus.CROSSED
            Selection(start = start, end = end, handlesCrossed = isCrossed)
        }
        1 -> {
            // Ensure at least one character
            val start = layout.startInfo.anchorForOffset(layout.startInfo.rawStartHandleOffset)
            val end = layout.endInfo.anchorForOffset(layout.endInfo.rawEndHandleOffset)
            val isCrossed = layout.crossStatus == CrossStatus.CROSSED
            // Unlike index 0, a selection whose start and end anchors coincide is passed through
            // ensureAtLeastOneChar.
            Selection(start = start, end = end, handlesCrossed = isCrossed).ensureAtLeastOneChar(layout)
        }
        2 -> {
            // Adjust to boundaries given by c_2.a
            layout.adjustToBoundaries(c_2.a)
        }
        3 -> {
            // Adjust to boundaries given by b.a
            layout.adjustToBoundaries(b.a)
        }
        else -> {
            // Use previous selection with boundary adjustment
            val prevSelection = layout.previousSelection
            if (prevSelection == null) {
                // With no previous selection there is nothing to extend, so this falls back to the
                // same boundaries as index 2.
                layout.adjustToBoundaries(c_2.a)
            } else {
                val previousAnchor: Selection.AnchorInfo
                val newAnchor: Selection.AnchorInfo
                // Only the dragged handle's anchor is recomputed, and the other end is reused from
                // the previous selection. newSelection always holds the start anchor and
                // changedHandle the end anchor, whichever handle moved.
                val (newSelection, changedHandle) = if (layout.isStartHandle) {
                    val handleInfo = layout.startInfo
                    previousAnchor = prevSelection.start
                    newAnchor = layout.updateSelectionBoundary(handleInfo, previousAnchor)
                    newAnchor to prevSelection.end
                } else {
                    val handleInfo = layout.endInfo
                    previousAnchor = prevSelection.end
                    newAnchor = layout.updateSelectionBoundary(handleInfo, previousAnchor)
                    prevSelection.start to newAnchor
                }

                // Rebuild only when the moved handle's anchor changed
                val selection = if (newAnchor != previousAnchor) {
                    // A collapsed layout counts as crossed when the start offset lies after the
                    // end offset, for example start 7 and end 3.
                    val isCrossed = layout.crossStatus == CrossStatus.CROSSED ||
                        (layout.crossStatus == CrossStatus.COLLAPSED &&
                         newSelection.offset > changedHandle.offset)
                    Selection(
                        start = newSelection,
                        end = changedHandle,
                        handlesCrossed = isCrossed
                    ).ensureAtLeastOneChar(layout)
                } else {
                    prevSelection
                }
                selection
            }
        }
    }
}
