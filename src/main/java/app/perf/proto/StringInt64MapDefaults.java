/*
 * Builds once, at class load, the default map entry for protobuf maps with string keys and int64
 * values.
 */
package app.perf.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringInt64MapDefaults {

    public static final MapEntryLite STRING_INT64_MAP_DEFAULT = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
