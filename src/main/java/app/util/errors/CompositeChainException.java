/*
 * An unchecked exception with only the implicit no-argument constructor, whose message is always
 * the same fixed header.
 */
package app.util.errors;

public final class CompositeChainException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Chain of Causes for CompositeException In Order Received =>";
    }
}
