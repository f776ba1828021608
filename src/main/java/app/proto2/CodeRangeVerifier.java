/*
 * Accepts a wire number only when Code.forNumber resolves it to a status Code, and exposes one
 * shared static instance.
 */
package app.proto2;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeRangeVerifier implements Internal.EnumVerifier {
    public static final CodeRangeVerifier INSTANCE = new CodeRangeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        return Code.forNumber(number) != null;
    }
}
