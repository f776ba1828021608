/*
 * Abstract base that keeps a response's header bytes and a nullable size, set once by the
 * constructor and read back through final getters.
 */
package app.data.support;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CachedResponseMeta {
    public final byte[] headers;

    public final Long size;

    public CachedResponseMeta(byte[] headers, Long size) {
        this.headers = headers;
        this.size = size;
    }

    @NotNull
    public final byte[] getHeaders() {
        return this.headers;
    }

    @Nullable
    public final Long getSize() {
        return this.size;
    }
}
