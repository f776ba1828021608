/*
 * Takes a one-time view of device memory when it is constructed. It holds the Runtime, the
 * ActivityManager and a MemoryInfo that getMemoryInfo fills during the constructor. The MemoryInfo
 * values reflect that moment and are not refreshed afterwards.
 */
package app.perf;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.logging.AndroidLogger;

public final class DeviceMemorySnapshot {
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        // Runs once, when the class is loaded.
        AndroidLogger.getInstance();
    }

    public DeviceMemorySnapshot(Context context) {
        this.runtime = Runtime.getRuntime();
        // "activity" is the service name that yields ActivityManager, which is why the cast works.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
