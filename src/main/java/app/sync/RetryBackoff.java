/*
 * Gates sync attempts after failures: updateBackoff records a response status and sets the next
 * allowed time, and canAttempt compares the current clock against that time. Both methods lock on
 * the instance and share the failure count.
 */
package app.sync;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

public final class RetryBackoff {
    /**
     * Used for failures other than 429 and 5xx; it exceeds the 30-minute cap, which only limits
     * the short backoff.
     */
    public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public int failureCount;
    public long nextAttemptTimeMillis;
    public final Utils utils;

    public RetryBackoff() {
        this.utils = Utils.getInstance();
    }

    public final synchronized boolean canAttempt() {
        boolean allowed = true;
        if (this.failureCount != 0) {
            // With no recorded failures attempts are always allowed; otherwise only once the clock
            // is strictly past the stored time.
            if (this.utils.currentTimeInMillis() <= this.nextAttemptTimeMillis) {
                allowed = false;
            }
        }
        return allowed;
    }

    public final void updateBackoff(int statusCode) {
        synchronized (this) {
            // Any 2xx, 401 or 404 resets the count; every other code counts as a failure.
            if ((statusCode < 200 || statusCode >= 300) && statusCode != 401 && statusCode != 404) {
                this.failureCount++;
                long backoffMillis = DEFAULT_BACKOFF_MILLIS;
                synchronized (this) {
                    boolean shortBackoff = true;
                    if (statusCode != 429) {
                        if (statusCode < 500 || statusCode >= 600) {
                            shortBackoff = false;
                        }
                    }
                    // Only rate limiting and server errors use the short exponential backoff
                    if (shortBackoff) {
                        // Example: after a third 503, 2^3 = 8 ms plus the random delay, capped at
                        // 1,800,000 ms.
                        backoffMillis = (long) Math.min(Math.pow(2.0d, this.failureCount) + this.utils.getRandomDelayForSyncPrevention(), MAX_BACKOFF_MILLIS);
                    }
                }
                this.nextAttemptTimeMillis = this.utils.currentTimeInMillis() + backoffMillis;
                return;
            }
            synchronized (this) {
                this.failureCount = 0;
            }
        }
    }
}
