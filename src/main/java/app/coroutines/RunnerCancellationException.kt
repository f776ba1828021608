/*
 * CancellationException subtype that carries the SingleRunner being cancelled, under a fixed
 * message.
 */
package app.coroutines

import androidx.paging.SingleRunner
import java.util.concurrent.CancellationException

class RunnerCancellationException(val runner: SingleRunner) :
    CancellationException("Cancelled isolated runner")
