package app.collections;

import java.util.ArrayList;

/**
 * A new node is a ring of one. items stays null until something assigns it.
 */
public final class LinkedNode {
    public final Object value;
    // Both links point to the node itself until it is attached elsewhere.
    public LinkedNode next = this;
    public LinkedNode previous = this;
    public ArrayList items;

    public LinkedNode(Object value) {
        this.value = value;
    }
}
