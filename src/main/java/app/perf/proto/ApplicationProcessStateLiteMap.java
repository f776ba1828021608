/*
 * Looks up ApplicationProcessState by its protobuf wire number through forNumber, giving null for
 * numbers it does not define.
 */
package app.perf.proto;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.protobuf.Internal;

public final class ApplicationProcessStateLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return ApplicationProcessState.forNumber(i);
    }
}
