/*
 * Bridges a Play services Task to a suspended coroutine. On success the continuation resumes with
 * the task's result, and on failure it resumes by throwing the exception. It must be registered
 * for both callbacks so that either outcome ends the suspension.
 */
package appupdate3

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

internal class TaskResultListener(private val continuation: CancellableContinuationImpl<Any?>) :
    OnSuccessListener<Any?>, OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }

    override fun onSuccess(result: Any?) {
        continuation.resume(result)
    }
}
