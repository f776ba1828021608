/*
 * Singleton comparator using each element's own compareTo; a non-Comparable first argument fails
 * the cast.
 */
package app.callbacks2;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator {

    INSTANCE;

    @Override
    public int compare(Object intExtra, Object beginIndex) {
        return ((Comparable) intExtra).compareTo(beginIndex);
    }
}
