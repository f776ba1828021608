/*
 * Reports whether a wire number names a known ApplicationProcessState: true exactly when forNumber
 * finds one. A ready stateless INSTANCE is provided.
 */
package app.perf.proto;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.protobuf.Internal;

public final class ApplicationProcessStateVerifier implements Internal.EnumVerifier {
    public static final ApplicationProcessStateVerifier INSTANCE = new ApplicationProcessStateVerifier();

    @Override
    public final boolean isInRange(int i) {
        return ApplicationProcessState.forNumber(i) != null;
    }
}
