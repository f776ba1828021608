/*
 * Wraps dropTarget in a target modifier node delegated while attached, and keeps that node so
 * detach can remove the same instance.
 */
package app.draganddrop

import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTargetModifierNode
import androidx.compose.ui.node.DelegatingNode
import app.compose.lambdas.DragTapListener

class DragAndDropTargetNode : DelegatingNode() {
    /**
     * Must be assigned before attach, because onAttach reads it and a lateinit read throws if
     * unset.
     */
    lateinit var dropTarget: DragAndDropTarget
    var dropHandler: ((Any?) -> Unit)? = null
    var modifierNode: DragAndDropTargetModifierNode? = null
    override fun onAttach() {
        delegate(DragAndDropTargetModifierNode(DragTapListener(this, 3), dropTarget)).also { modifierNode = it }
    }
    override fun onDetach() { undelegate(modifierNode!!) }
}
