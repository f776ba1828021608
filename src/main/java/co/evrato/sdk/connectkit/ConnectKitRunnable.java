/*
 * Binds a ConnectKit and a string to an int tag so one Runnable class can defer either of two
 * static ConnectKit tasks, passing both stored values through.
 */
package co.evrato.sdk.connectkit;

public final class ConnectKitRunnable implements Runnable {
    public final int kind;
    public final ConnectKit kit;
    public final String value;

    public ConnectKitRunnable(ConnectKit connectKit, String str, int i) {
        this.kind = i;
        this.kit = connectKit;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which deferred ConnectKit task to run
        switch (this.kind) {
            case 0:
                ConnectKit$open$1$1.runOpen(this.kit, this.value);
                return;
            // Every tag other than 0, including negatives, runs this task.
            default:
                ConnectKit.openOnExecutorTask(this.kit, this.value);
                return;
        }
    }
}
