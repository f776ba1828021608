/*
 * Exposes Timestamp's nanoseconds getter as a reusable property-reference object.
 */
package firebase.lifecycle

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal object NanosecondsProperty : KProperty1<Timestamp, Int> by Timestamp::nanoseconds
