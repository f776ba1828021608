/*
 * An Action whose run() does nothing, for callers that require some action.
 */
package app.callbacks2;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
