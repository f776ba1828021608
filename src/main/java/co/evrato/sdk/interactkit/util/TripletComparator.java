/*
 * Orders Misc.Triplet values by delegating to Misc.compareByFirst; any other element type fails
 * with ClassCastException.
 */
package co.evrato.sdk.interactkit.util;

import java.util.Comparator;

public final class TripletComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object triplet, Object triplet2) {
        return Misc.compareByFirst((Misc.Triplet) triplet, (Misc.Triplet) triplet2);
    }
}
