/*
 * Maps a fixed integer index to a lazily produced value: kotlinx.serialization serializers and
 * descriptors for the DateTimeUnit hierarchy and app DTOs, Compose state holders, an empty
 * ByteChannel or LinkedHashMap, plain constants, or Unit. The index is set once in the
 * constructor, so one instance always yields the same kind of value. Branches that call a
 * constructor or builder create a new object on every invoke, so a caller that needs one shared
 * instance must keep the first result.
 */
package app.lazyinit

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.d
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonApiRelationshipSerializer
import com.alviren.mclaren.presentation.design_system.theme.colors.DesignSystemColors
import com.alviren.mclaren.presentation.design_system.theme.helper.noLocalProvidedFor
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import io.ktor.utils.io.ByteChannel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Produces a serializer, descriptor or default value chosen by [index].
 */
@OptIn(InternalSerializationApi::class)
public class LazyProvider(private val index: Int) : () -> Any? {
    /**
     * Re-runs the when dispatch on each call and caches nothing between calls.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> ShopGraph.serializer()
            // Polymorphic serializer for the DateBased subtype. The subclass array and the
            // serializer array are matched by position, so DayBased pairs with
            // DayBasedDateTimeUnitSerializer and MonthBased with MonthBasedDateTimeUnitSerializer;
            // reordering one array without the other would pair a class with the wrong serializer.
            1 -> SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", DateTimeUnit.DateBased::class, arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class), arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer))
            // Same positional pairing over all three concrete units, with TimeBased third in both
            // arrays.
            2 -> SealedClassSerializer("kotlinx.datetime.DateTimeUnit", DateTimeUnit::class, arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class, DateTimeUnit.TimeBased::class), arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer, TimeBasedDateTimeUnitSerializer))
            // Descriptor with a single Int element named days; indices 4 and 5 follow the same
            // shape with months (Int) and nanoseconds (Long).
            3 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased") { element("days", Int.Companion.serializer().descriptor) }
            4 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") { element("months", Int.Companion.serializer().descriptor) }
            5 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") { element("nanoseconds", Long.Companion.serializer().descriptor) }
            // Indices 6 through 13, 15 and 19 all yield Unit, and so does any index outside 0..28
            // through the else branch.
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> true
            15 -> Unit
            16 -> d
            17 -> ListSerializer(ScheduleCardPayloadDto.ScheduleEventResultDto.serializer())
            18 -> MapSerializer(String.Companion.serializer(), SafeJsonApiRelationshipSerializer)
            19 -> Unit
            20 -> 2
            21 -> ByteChannel()
            22 -> LinkedHashMap<Any?, Any?>()
            23 -> false
            // simpleName is nullable under Kotlin reflection, so noLocalProvidedFor may receive
            // null here.
            24 -> noLocalProvidedFor(DesignSystemColors::class.simpleName)
            // Indices 25 and 26 each return a separate MutableState starting at false, so two
            // results never share state.
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(false)
            // Index 27 never returns a value: invoking it throws IllegalStateException with this
            // message.
            27 -> throw IllegalStateException("No RichTextExpandedProvider provided")
            // Empty snapshot-aware map whose keys and values are both nullable.
            28 -> mutableStateMapOf<String?, Int?>()
            else -> { }
        }
    }
}
