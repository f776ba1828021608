/*
 * Maps a protobuf wire number to the matching status Code constant through Code.forNumber.
 */
package app.proto2;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeEnumMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int number) {
        return Code.forNumber(number);
    }
}
