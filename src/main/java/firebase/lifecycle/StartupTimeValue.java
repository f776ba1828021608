/*
 * Immutable value object that holds three startup clock readings and returns them through the
 * StartupTime getters, with value-based equality and hashing and a readable string form.
 */
package firebase.lifecycle;

import app.text.CommonUtils;

import com.google.firebase.StartupTime;

public final class StartupTimeValue extends StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The arguments come in the order epoch, elapsed realtime, uptime, which differs from the
     * order the fields are declared in, so callers must not swap the first two.
     */
    public StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=").append(this.epochMillis);
        sb.append(", elapsedRealtime=").append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        // The helper is given the builder, the closing brace and uptimeMillis, which finish the
        // text, for example StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3}.
        return CommonUtils.appendLongThenString(sb, "}", this.uptimeMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any StartupTime implementation, not only this class, counts as equal when all three
        // getters return the same values.
        if (obj instanceof StartupTime) {
            StartupTime startupTime = (StartupTime) obj;
            if (this.epochMillis == startupTime.getEpochMillis() && this.elapsedRealtime == startupTime.getElapsedRealtime() && this.uptimeMillis == startupTime.getUptimeMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses exactly the three values that equals compares, so equal instances always
        // get equal hashes.
        long epochMillis = this.epochMillis;
        long elapsedRealtime = this.elapsedRealtime;
        long uptimeMillis = this.uptimeMillis;
        // Each long is folded to 32 bits and combined with the prime 1000003.
        return ((((((int) (epochMillis ^ (epochMillis >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsedRealtime ^ (elapsedRealtime >>> 32)))) * 1000003) ^ ((int) ((uptimeMillis >>> 32) ^ uptimeMillis));
    }
}
