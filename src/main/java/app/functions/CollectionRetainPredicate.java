/*
 * Wraps a collection in a one-argument function whose behaviour depends on kind. Kinds 0 to 6 test
 * whether the argument is in the collection, with kinds 1 and 4 negating the test, so those forms
 * can serve as filter predicates. Kind 7 casts the argument to a List, and any other kind casts it
 * to a Set; the argument then keeps only elements that are also in the collection, and the result
 * reports whether it changed.
 */
package app.functions;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

public final class CollectionRetainPredicate implements Function1 {
    public final Collection elements;
    // Selects the membership test or retain operation done by invoke().
    public final int kind;

    public CollectionRetainPredicate(Collection collection, int i) {
        this.kind = i;
        this.elements = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Collection collection = this.elements;
        switch (this.kind) {
            case 0:
                // With collection [a, b], kinds 0, 2, 3, 5 and 6 give true for a and false for c,
                // while kinds 1 and 4 give the opposite.
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                int i = AbstractPersistentList.a;
                return Boolean.valueOf(!collection.contains(obj));
            case 2:
                int i2 = AbstractPersistentList.a;
                return Boolean.valueOf(collection.contains(obj));
            case 3:
                int i3 = PersistentVectorBuilder.g;
                return Boolean.valueOf(collection.contains(obj));
            case 4:
                int i4 = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList.$stable;
                return Boolean.valueOf(!collection.contains(obj));
            case 5:
                int i5 = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList.$stable;
                return Boolean.valueOf(collection.contains(obj));
            case 6:
                int i6 = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder.$stable;
                return Boolean.valueOf(collection.contains(obj));
            case 7:
                SnapshotStateList.Companion companion = SnapshotStateList.Companion;
                // The list passed in is mutated in place. For example, [a, c] retained against [a,
                // b] becomes [a] and the result is true; a non-List argument throws
                // ClassCastException.
                return Boolean.valueOf(((List) obj).retainAll(collection));
            default:
                SnapshotStateSet.Companion companion2 = SnapshotStateSet.Companion;
                // The collection is copied into a set first, so duplicates in it have no effect
                // and membership is checked against that set.
                return Boolean.valueOf(((Set) obj).retainAll(CollectionsKt___CollectionsKt.toSet(collection)));
        }
    }
}
