/*
 * Completes a Task with the list passed to zzb, or fails it with an ApiException built from the
 * Status passed to zzc.
 */
package app.fido;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class ListTaskCallback extends zzf {
    public final TaskCompletionSource completionSource;

    public ListTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(List list) {
        // setResult throws if the task already completed. trySetException in zzc silently does
        // nothing in that case.
        this.completionSource.setResult(list);
    }

    @Override
    public final void zzc(Status status) {
        ApiException apiException = new ApiException(status);
        this.completionSource.trySetException(apiException);
    }
}
