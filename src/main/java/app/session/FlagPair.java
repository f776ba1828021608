package app.session;

/**
 * Immutable holder for two booleans that are fixed at construction.
 */
public final class FlagPair {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagPair(boolean z, boolean z2) {
        this.firstFlag = z;
        this.secondFlag = z2;
    }
}
