/*
 * Maps an integer id to a default value and returns it as Any?, so each caller must cast to the
 * type it expects for that id. Ids 0 to 28 each have a branch, and any other id falls to the else
 * branch and gets Unit, as ids 0, 18 and 23 do; ids 3 and 21 give null. Some branches return
 * shared objects, while others construct a fresh instance on every call.
 */
package app.compose.lambdas

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.DefaultTextStyle
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.composables.ElevationDefault
import com.alviren.mclaren.data.apis.feed.model.membership.BenefitsDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.GapDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionStateDto
import com.alviren.mclaren.deeplink.AccessBlockerResult
import com.alviren.mclaren.presentation.features.notifications.nav.NotificationsGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies one of several default values, chosen by [id].
 */
class DefaultValueFactory(val id: Int) : () -> Any? {
    /**
     * Nothing is cached: ids such as 2, 6 or 28 give each caller its own registrar, handler or
     * channel.
     */
    override fun invoke(): Any? =
        when (id) {
            0 -> Unit
            1 -> Dispatchers.IO
            2 -> SelectionRegistrarImpl()
            3 -> null
            4 -> TextSelectionColorsKt.b
            // Serializer for a list whose elements are Ints, such as [1, 2].
            5 -> ArrayListSerializer(IntSerializer)
            // Posts to this handler run on the main thread, because it is bound to the main
            // looper.
            6 -> Handler(Looper.getMainLooper())
            7 -> ArrayListSerializer(BenefitsDto.serializer())
            // Serializer for a singleton object: the string is its serial name, and the empty
            // array means it has no class annotations.
            8 -> ObjectSerializer(
                "com.alviren.mclaren.deeplink.AccessBlockerResult.Cancelled",
                AccessBlockerResult.Cancelled,
                emptyArray(),
            )
            9 -> ObjectSerializer(
                "com.alviren.mclaren.deeplink.AccessBlockerResult.Success",
                AccessBlockerResult.Success,
                emptyArray(),
            )
            10 -> ObjectSerializer(
                "com.alviren.mclaren.presentation.features.notifications.nav.NotificationsGraph",
                NotificationsGraph,
                emptyArray(),
            )
            11 -> ObjectSerializer(
                "com.alviren.mclaren.presentation.features.notifications.nav.NotificationsGraph.NotificationsDestination",
                NotificationsGraph.NotificationsDestination,
                emptyArray(),
            )
            12 -> CreationExtras.Empty
            13 -> "Invalid timezone format"
            14 -> lightColors()
            15 -> 1.0f
            16 -> ElevationDefault
            17 -> 0.dp
            18 -> Unit
            19 -> true
            20 -> RippleConfiguration()
            21 -> null
            22 -> Shapes()
            23 -> Unit
            24 -> DefaultTextStyle
            25 -> Typography()
            26 -> ArrayListSerializer(GapDto.serializer())
            27 -> ArrayListSerializer(ZalbeTecSessionStateDto.serializer())
            // With no capacity argument this is a rendezvous channel, so each send suspends until
            // a receiver takes the element.
            28 -> Channel<Any?>()
            else -> Unit
        }
}
