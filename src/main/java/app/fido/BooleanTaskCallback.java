/*
 * Bridges a boolean callback to a Task. zzb completes the TaskCompletionSource with the boolean,
 * and zzc fails it with an ApiException wrapping the Status. Each switch runs the same code in
 * both branches, so kind does not change behavior.
 */
package app.fido;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends zzd {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public BooleanTaskCallback(int i, TaskCompletionSource taskCompletionSource) {
        this.kind = i;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(boolean z) {
        switch (this.kind) {
            case 0:
                // setResult throws if the task is already complete, while trySetException below
                // returns false instead. A success arriving after a completion throws, but a
                // failure arriving after one is dropped.
                this.completionSource.setResult(z);
                return;
            default:
                this.completionSource.setResult(z);
                return;
        }
    }

    @Override
    public final void zzc(Status status) {
        switch (this.kind) {
            case 0:
                ApiException apiException = new ApiException(status);
                this.completionSource.trySetException(apiException);
                return;
            default:
                ApiException apiException2 = new ApiException(status);
                this.completionSource.trySetException(apiException2);
                return;
        }
    }
}
