/*
 * Delegating modifier node that carries nothing but a replaceable two-argument handler function.
 */
package app.draganddrop;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function2;

public final class PointerHandlerNode extends DelegatingNode {
    public Function2 handler;
}
