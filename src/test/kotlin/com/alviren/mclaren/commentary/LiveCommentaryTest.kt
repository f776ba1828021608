/*
 * Exercises live commentary in two ways. The first goes through the Koin graph's
 * LiveCommentaryRepository against the shared StandIns.evrato source; the second checks
 * CommentaryMapper's content-type rules on their own. The repository test collects updateFlow on
 * an IO coroutine into a thread-safe list, then connects, publishes and revokes through
 * StandIns.evrato, and polls the list with waitUntil. The collector is cancelled in finally so it
 * never outlives the test. stopKoin after each test lets the next one start its own graph.
 */
package com.alviren.mclaren.commentary

import com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper
import com.alviren.mclaren.data.apis.commentary.mapper.mapContentTypeToEvratoKind
import com.alviren.mclaren.data.apis.commentary.model.EvratoCommentaryKind
import com.alviren.mclaren.domain.commentary.LiveCommentaryRepository
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.commentary.model.CommentaryUpdateEvent
import com.alviren.mclaren.domain.commentary.model.LiveCommentaryCardType
import com.alviren.mclaren.evrato.api.model.EvratoElement
import com.alviren.mclaren.evrato.api.model.EvratoElementContentType
import com.alviren.mclaren.evrato.api.model.EvratoElementId
import com.alviren.mclaren.evrato.commentary
import com.alviren.mclaren.evrato.waitUntil
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Live commentary as the app's Koin graph joins it to the Evrato data source and the stand-in host. */
@RunWith(AppTestRunner::class)
class LiveCommentaryTest {

    /**
     * Resolves from the graph the app started for this test.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `live commentary items are mapped from what the Evrato source publishes and revokes`() {
        val repository = koin<LiveCommentaryRepository>()
        // A CopyOnWriteArrayList, because the collector appends on an IO thread while the test
        // thread reads.
        val updates = CopyOnWriteArrayList<CommentaryUpdateEvent>()
        // Collection starts before connect so that every event emitted after connecting lands in
        // the list.
        val collecting = CoroutineScope(Dispatchers.IO).launch { repository.updateFlow.collect { updates += it } }
        // Returns the latest published version of an item with the given id, or null if none has
        // arrived yet.
        fun published(id: String) =
            updates.filterIsInstance<CommentaryUpdateEvent.ItemPublished>().lastOrNull { it.item.id == id }?.item
        try {
            runBlocking { repository.connect("mclaren-app", "monza-2025-race") }
            // Connecting is asynchronous, and the arrival of the first ItemsReceived batch shows
            // that it has finished.
            waitUntil { updates.any { it is CommentaryUpdateEvent.ItemsReceived } }
            assertEquals(CommentaryConnectionState.Connected, repository.connectionState.value)

            // the poll element is no commentary item and is left out
            val items = updates.filterIsInstance<CommentaryUpdateEvent.ItemsReceived>().single().items
            // The exact order is asserted: the quiz embed, then the lap update, then the session
            // start.
            assertEquals(listOf("monza-quiz-embed", "monza-lap-5", "monza-start"), items.map { it.id })
            (items[0] as CommentaryItem.EmbeddableExperience).let {
                // The embed's project and event ids pass through unchanged.
                assertEquals("mclaren-play" to "monza-2025-quiz", it.projectId to it.eventId)
            }
            (items[1] as CommentaryItem.Commentary).let {
                assertEquals(LiveCommentaryCardType.GeneralUpdate, it.cardType)
                assertEquals("Lap 5", it.title)
                assertEquals("Lando holds second, 1.2s behind the leader.", it.description)
            }
            // The start element maps to the SessionStarted card.
            assertEquals(LiveCommentaryCardType.SessionStarted, (items[2] as CommentaryItem.Commentary).cardType)

            StandIns.evrato.publish("monza-2025-race", commentary("monza-lap-10", "Lap 10"))
            // A later publish arrives as an ItemPublished event, not as a new batch.
            waitUntil { published("monza-lap-10") != null }
            assertEquals("Lap 10", (published("monza-lap-10") as CommentaryItem.Commentary).title)

            StandIns.evrato.revoke("monza-2025-race", "monza-lap-10")
            // A revoke arrives as an ItemRevoked event that carries only the item's id.
            waitUntil { CommentaryUpdateEvent.ItemRevoked("monza-lap-10") in updates }

            runBlocking { repository.disconnect() }
            // After disconnect the state is Disconnected at once, with no waiting.
            assertEquals(CommentaryConnectionState.Disconnected, repository.connectionState.value)
        } finally {
            // Stops the collector even if an assertion failed.
            collecting.cancel()
        }
    }

    @Test
    fun `commentary kinds come from the exact content type, and elements without their required fields are dropped`() {
        assertEquals(EvratoCommentaryKind.CommunicationPitToDriver, mapContentTypeToEvratoKind("race-event-pit-element-lando"))
        assertEquals(EvratoCommentaryKind.CommunicationDriverToPit, mapContentTypeToEvratoKind("race-event-pit-element-pit-lando"))
        // A known type with an extra suffix is Unknown, so kinds match the whole content type, not
        // a prefix of it.
        assertEquals(EvratoCommentaryKind.Unknown, mapContentTypeToEvratoKind("race-event-flag-element-green-extra"))

        val mapper = koin<CommentaryMapper>()
        // Builds an element whose id and content type are the same text and whose fields are the
        // given pairs. The other constructor values are fixed.
        fun element(contentType: String, vararg fields: Pair<String, Any>) =
            EvratoElement(EvratoElementId(contentType), 0, 0, "data", EvratoElementContentType(contentType), 0, mapOf(*fields))
        runBlocking {
            // any race-event type is commentary, with the Unknown card when its kind isn't known
            assertEquals(
                LiveCommentaryCardType.Unknown,
                (mapper.mapElement(element("race-event-new-element", "title" to "New")) as CommentaryItem.Commentary).cardType,
            )
            // A title made only of whitespace drops the commentary item.
            assertNull(mapper.mapElement(element("race-event-general-update-element", "title" to " ")))
            // An embed with an event id but no project id is dropped.
            assertNull(mapper.mapElement(element("embeddable-experience-element", "eventId" to "quiz")))
            // A gallery with no entries is dropped.
            assertNull(mapper.mapElement(element("image-gallery-element", "gallery" to emptyList<Any>())))
            // A media element with a title but no image is dropped.
            assertNull(mapper.mapElement(element("media-element", "title" to "No image")))
            // a gallery entry without an image keeps its place with an empty url
            val gallery = mapper.mapElement(
                element("image-gallery-element", "gallery" to listOf(mapOf("text" to "a"), mapOf("image" to "https://x/b.jpg"))),
            ) as CommentaryItem.ImageGallery
            // The first entry, which has text but no image, keeps its position with an empty url.
            assertEquals(listOf("", "https://x/b.jpg"), gallery.images.map { it.url })
        }
    }
}
