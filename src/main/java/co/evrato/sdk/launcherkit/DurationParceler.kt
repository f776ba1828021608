/*
 * Lets parcelize carry a Duration by writing it as a single long of whole nanoseconds and reading
 * it back in that same unit.
 */
package co.evrato.sdk.launcherkit

import android.os.Parcel
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.parcelize.Parceler

internal object DurationParceler : Parceler<Duration> {

    override fun create(parcel: Parcel): Duration {
        return parcel.readLong().toDuration(DurationUnit.NANOSECONDS)
    }

    override fun Duration.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(inWholeNanoseconds)
    }
}
