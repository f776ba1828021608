/*
 * Holds an eagerly created SharedInstanceHolder, which has no state, in the static INSTANCE field.
 */
package app.compose.lambdas;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
