/*
 * Exposes Timestamp's seconds getter as a reusable property-reference object.
 */
package firebase.lifecycle

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal object SecondsProperty : KProperty1<Timestamp, Long> by Timestamp::seconds
