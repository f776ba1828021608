/*
 * Maps each QueryType ordinal to a small switch label: SELECT 1, INSERT 2, UPDATE 3, UPSERT 4.
 * Every other ordinal stays 0.
 */
package app.requery.query;

import io.requery.query.element.QueryType;

public abstract class QueryTypeSwitchMap {
    public static final int[] $SwitchMap$io$requery$query$element$QueryType = new int[QueryType.values().length];

    static {
        try {
            // Each entry has its own NoSuchFieldError guard, so if a constant is absent from the
            // loaded QueryType, only that entry is skipped.
            $SwitchMap$io$requery$query$element$QueryType[QueryType.SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPSERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
