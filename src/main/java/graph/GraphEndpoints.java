/*
 * Implements a Guava EndpointPair whose behaviour switches on kind: kind 0 acts as an ordered pair
 * from a directed graph, and any other value acts as an unordered pair. equals, hashCode,
 * isOrdered, source, target and toString all branch on this same field, so the two modes stay
 * consistent. Ordered pairs compare by position and print as <u -> v>; unordered pairs compare in
 * either orientation and print as [u, v].
 */
package graph;

import com.google.common.base.Objects;
import com.google.common.graph.EndpointPair;

import java.util.Iterator;

public final class GraphEndpoints extends EndpointPair {
   // 0 for an ordered (directed) pair, anything else for an unordered (undirected) one
   public final int kind;

   public GraphEndpoints(Object nodeU, Object nodeV, int kind) {
      super(nodeU, nodeV);
      this.kind = kind;
   }

   public boolean equals(Object obj) {
      boolean result = false;
      switch(this.kind) {
      case 0:
         if(obj == this) {
            result = true;
         } else if(obj instanceof EndpointPair) {
            EndpointPair other = (EndpointPair)obj;
            // An ordered pair equals only another ordered pair with the same source and target; an
            // unordered pair never matches it, because isOrdered differs.
            if(this.isOrdered() == other.isOrdered() && this.nodeU().equals(other.source()) && this.nodeV().equals(other.target())) {
               result = true;
            }
         }
         break;
      default:
         if(obj == this) {
            result = true;
         } else if(obj instanceof EndpointPair) {
            EndpointPair other = (EndpointPair)obj;
            if(!other.isOrdered()) {
               Object nodeU = this.nodeU();
               Object nodeV = this.nodeV();
               Object otherU = other.nodeU();
               Object otherV = other.nodeV();
               // Unordered pairs match in either orientation, so [a, b] equals both [a, b] and [b,
               // a].
               if(nodeU.equals(otherU)) {
                  result = nodeV.equals(otherV);
               } else if(nodeU.equals(otherV) && nodeV.equals(otherU)) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      int result;
      switch(this.kind) {
      case 0:
         // Objects.hashCode depends on argument order, which matches the positional equals above.
         result = Objects.hashCode(this.nodeU(), this.nodeV());
         break;
      default:
         Object first = this.nodeU();
         // Summing the two hashes makes the result independent of order, so [a, b] and [b, a],
         // which are equal, get the same hash.
         result = first.hashCode();
         Object second = this.nodeV();
         result = second.hashCode() + result;
      }

      return result;
   }

   public boolean isOrdered() {
      boolean ordered = true;
      switch(this.kind) {
      case 0:
         break;
      default:
         ordered = false;
      }

      return ordered;
   }

   public Iterator iterator() {
      switch(this.kind) {
      case 0:
         // Both kinds delegate to iterator_2.
         return this.iterator_2();
      default:
         return this.iterator_2();
      }
   }

   public Object source() {
      switch(this.kind) {
      case 0:
         return this.nodeU();
      default:
         // An unordered pair has no direction, so asking for source or target throws instead of
         // picking one node.
         throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
      }
   }

   public Object target() {
      switch(this.kind) {
      case 0:
         return this.nodeV();
      default:
         throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
      }
   }

   public String toString() {
      StringBuilder builder;
      String text;
      Object node;
      switch(this.kind) {
      case 0:
         builder = new StringBuilder("<");
         node = this.nodeU();
         text = String.valueOf(node);
         builder = builder.append(text).append(" -> ");
         node = this.nodeV();
         text = String.valueOf(node);
         text = builder.append(text).append('>').toString();
         break;
      default:
         builder = new StringBuilder("[");
         node = this.nodeU();
         text = String.valueOf(node);
         builder = builder.append(text).append(", ");
         node = this.nodeV();
         text = String.valueOf(node);
         text = builder.append(text).append(']').toString();
      }

      return text;
   }
}
