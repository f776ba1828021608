package app.fido;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a Task from a Status and PendingIntent through TaskUtil.setResultOrApiException. It
 * sets the result when the status is successful and otherwise fails the task with an ApiException.
 * kind selects only the result type: the raw PendingIntent or a zzi wrapping it.
 */
public final class StatusPendingIntentTaskCallback extends zzq {
    /**
     * 0 and 1 pass the PendingIntent through unchanged; 2 and any other value, such as 5 or -1,
     * wrap it in zzi.
     */
    public final int kind;
    public final TaskCompletionSource completionSource;

    public StatusPendingIntentTaskCallback(int i, TaskCompletionSource taskCompletionSource) {
        this.kind = i;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        switch (this.kind) {
            case 0:
                TaskUtil.setResultOrApiException(status, pendingIntent, this.completionSource);
                return;
            case 1:
                TaskUtil.setResultOrApiException(status, pendingIntent, this.completionSource);
                return;
            case 2:
                // The wrapper is built even for a failed status, in which case it is discarded.
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.completionSource);
                return;
            default:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.completionSource);
                return;
        }
    }
}
