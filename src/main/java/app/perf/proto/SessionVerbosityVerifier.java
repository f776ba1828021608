/*
 * Accepts a wire number only if forNumber maps it to a SessionVerbosity constant. A ready
 * stateless INSTANCE is provided.
 */
package app.perf.proto;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.protobuf.Internal;

public final class SessionVerbosityVerifier implements Internal.EnumVerifier {
    public static final SessionVerbosityVerifier INSTANCE = new SessionVerbosityVerifier();

    @Override
    public final boolean isInRange(int i) {
        return SessionVerbosity.forNumber(i) != null;
    }
}
