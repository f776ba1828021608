/*
 * Routes two-argument callbacks to one of seven handlers, chosen by an integer kind and applied to
 * a stored receiver. Three handlers emit UI through a Composer and skip their body when the
 * composer reports nothing to execute. The other four insert dropped clipboard text into a text
 * field, draw a blurred graphics layer, flip sign flags on a format structure, and queue applied
 * snapshot change sets. The receiver and both arguments are cast to the types the chosen handler
 * needs. A kind that does not match its target therefore fails with ClassCastException at the
 * first cast.
 */
package app.ui.lambdas3

import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.content.readPlainText
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.carousel.CarouselHeader
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import dev.chrisbanes.haze.RenderEffectBlurEffect
import dev.chrisbanes.haze.drawProgressiveEffect
import dev.chrisbanes.haze.getOrCreateRenderEffect
import app.lambdas.ActivityAction
import app.home.RefreshLambda
import kotlinx.datetime.internal.format.FieldSign
import kotlinx.datetime.internal.format.SignedFormatStructure

/**
 * Both fields are fixed at construction, so one instance always calls the same handler with the
 * same receiver.
 */
class ComposeLambdaDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Handlers that return nothing yield Unit, while kind 2 yields the Boolean from dropClipEntry.
     * Any kind outside 0 to 5, negatives included, falls to applySign; kind 9, for example, casts
     * target to SignedFormatStructure and p2 to Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> authErrorText((target as AuthError.Displayable), (p1 as Composer), (p2 as Int))
        1 -> driverProfileHeader((target as FeedItem.DriverProfileCarouselCard), (p1 as Composer), (p2 as Int))
        2 -> dropClipEntry((target as TextFieldDecoratorModifierNode), (p1 as ClipEntry), (p2 as ClipMetadata))
        3 -> onSnapshotApplied((target as SnapshotStateObserver), (p1 as Set<*>), (p2 as Snapshot))
        4 -> retryErrorScreen((target as LazyPagingItems<*>), (p1 as Composer), (p2 as Int))
        5 -> drawBlurredContent((target as RenderEffectBlurEffect), (p1 as DrawScope), (p2 as GraphicsLayer))
        else -> applySign((target as SignedFormatStructure), p1, (p2 as Boolean))
    }

    private fun retryErrorScreen(items: LazyPagingItems<*>, composer: Composer, changed: Int) {
        // With changed = 2, (2 and 3) != 2 is false and changed and 1 is 0, so the composer is
        // allowed to skip; with changed = 0 the first argument is true.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // The start event is emitted only while tracing, and the matching traceEventEnd
                // below is guarded the same way so the two stay paired.
                traceEventStart(1451221978, changed, -1, "com.alviren.mclaren.presentation.features.home.HomeFeedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:163)")
            }
            // The retry lambda is remembered across recompositions. It is rebuilt only when items
            // is a different instance or nothing has been stored yet (Composer.Empty), so
            // AppErrorScreen keeps getting the same callback object while items is unchanged.
            val changedInstance = composer.changedInstance(items)
            var onRetry = composer.rememberedValue()
            if (changedInstance || onRetry === Composer.Empty) {
                onRetry = RefreshLambda(items, 0)
                composer.updateRememberedValue(onRetry)
            }
            @Suppress("UNCHECKED_CAST")
            AppErrorScreen(null, 0, R.string.home_screen_button_retry_text, null, onRetry as () -> Unit, composer, 0, 11)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still has to move the composer past this group's slots, or the groups after
            // it would read mismatched state.
            composer.skipToGroupEnd()
        }
    }

    private fun driverProfileHeader(card: FeedItem.DriverProfileCarouselCard, composer: Composer, changed: Int) {
        // This uses the same skip-or-run pattern as retryErrorScreen, passing the card's title to
        // CarouselHeader.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1043096769, changed, -1, "com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCarouselCard.<anonymous> (DriverProfileCarouselCard.kt:38)")
            }
            CarouselHeader(card.title, "feed_item_driver_profile_card_title", null, composer, 48, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Returns true in every case, including when no plain text comes out and nothing is inserted.
     */
    private fun dropClipEntry(decorator: TextFieldDecoratorModifierNode, plainText: ClipEntry, clipMetadata: ClipMetadata): Boolean {
        decorator.e()
        decorator.s.clearHandleDragging()
        // This text is read before the configuration check and is used as it stands only when no
        // receive-content configuration exists; a null result inserts nothing.
        var newText = plainText.readPlainText()
        val receiveContentConfiguration = decorator.getReceiveContentConfiguration()
        if (receiveContentConfiguration == null) {
            if (newText != null) {
                decorator.q.replaceSelectedText(newText)
            }
        } else {
            // the receive-content listener decides what remains of the dropped entry
            newText = receiveContentConfiguration.receiveContentListener.onReceive(
                TransferableContent(
                    plainText,
                    clipMetadata,
                    TransferableContent.Source.DragAndDrop,
                )
            )?.clipEntry?.readPlainText()
            // Only the plain text of the clip entry the listener hands back is inserted. A null
            // result, or an entry without plain text, leaves the field unchanged.
            if (newText != null) {
                decorator.q.replaceSelectedText(newText)
            }
        }
        return true
    }

    private fun drawBlurredContent(effect: RenderEffectBlurEffect, scope: DrawScope, layer: GraphicsLayer) {
        with(scope) {
            // A non-null progressive setting takes a separate path that receives the scope, that
            // setting and the layer, and bypasses the cached render effect below.
            val layerBlock = effect.a.progressive
            if (layerBlock != null) {
                effect.drawProgressiveEffect(scope, layerBlock, layer)
            } else {
                val dirtyTracker = effect.a.dirtyTracker
                // The render effect kept in b is built lazily on first draw, then reused until the
                // dirty check triggers a rebuild.
                if (effect.b == null) {
                    effect.b = effect.a.getOrCreateRenderEffect()
                } else if (dirtyTracker.any(382707)) {
                    // rebuild the cached render effect when any of these dirty flags is set
                    effect.b = effect.a.getOrCreateRenderEffect()
                }
                // The effect and alpha are assigned before drawLayer, so the draw uses the values
                // computed for this frame.
                layer.renderEffect = effect.b
                layer.alpha = effect.a.alpha
                drawLayer(layer)
            }
        }
    }

    private fun applySign(structure: SignedFormatStructure, target: Any?, it: Boolean) {
        @Suppress("UNCHECKED_CAST")
        for (signAccessor in structure.c as Iterable<FieldSign<Any?>>) {
            // The new value is it XOR the current flag, with null read as false. For example, it =
            // true with a current true writes false, and it = true with a current null writes
            // true, while it = false writes back the current value.
            signAccessor.isNegative.trySetWithoutReassigning(target, it != (signAccessor.isNegative.getter(target) == true))
        }
    }

    private fun authErrorText(error: AuthError.Displayable, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(701874415, changed, -1, "com.alviren.mclaren.presentation.shared.dialogs.AuthErrorDialog.<anonymous> (AuthErrorDialog.kt:21)")
            }
            // toErrorMessage is called with changed = 0, and its result is recomputed whenever
            // this block runs.
            Text(toErrorMessage(error = error, composer = composer, changed = 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun toErrorMessage(error: AuthError.Displayable, composer: Composer, changed: Int): String {
        if (isTraceInProgress()) {
            traceEventStart(160495491, changed, -1, "com.alviren.mclaren.presentation.shared.dialogs.toErrorMessage (AuthErrorDialog.kt:33)")
        }
        // Each subtype reads its string inside its own replace group with a distinct key, so a
        // change of error subtype between recompositions replaces the old group instead of reusing
        // its slots. The when has no else branch, so every new subtype needs a case here for the
        // code to compile.
        val message = when (error) {
            is AuthError.Displayable.InvalidCredentials -> groupedString(composer, -382651718, R.string.auth_error_invalid_credentials)
            is AuthError.Displayable.WeakPassword -> groupedString(composer, -382648204, R.string.auth_error_weak_password)
            is AuthError.Displayable.LeakedPassword -> groupedString(composer, -382644810, R.string.auth_error_leaked_password)
            is AuthError.Displayable.PasswordAlreadyUsed -> groupedString(composer, -382641188, R.string.auth_error_password_already_used)
            is AuthError.Displayable.TooManyAttempts -> groupedString(composer, -382637512, R.string.auth_error_too_many_attempts)
            is AuthError.Displayable.MfaRequired -> groupedString(composer, -382634093, R.string.auth_error_mfa_required)
            is AuthError.Displayable.MfaEnrollmentRequired -> groupedString(composer, -382630498, R.string.auth_error_mfa_enrollment_required)
            is AuthError.Displayable.InvalidMfaCode -> groupedString(composer, -382626793, R.string.auth_error_invalid_mfa_code)
            is AuthError.Displayable.NetworkError -> groupedString(composer, -382623378, R.string.auth_error_network)
            is AuthError.Displayable.VerificationRequired -> groupedString(composer, -382619972, R.string.auth_error_verification_required)
            is AuthError.Displayable.AccessDenied -> groupedString(composer, -382616396, R.string.auth_error_access_denied)
            is AuthError.Displayable.InvalidConfiguration -> groupedString(composer, -382612804, R.string.auth_error_invalid_configuration)
            is AuthError.Displayable.InvalidAuthorizeUrl -> groupedString(composer, -382608996, R.string.auth_error_invalid_authorize_url)
            is AuthError.Displayable.PkceNotAvailable -> groupedString(composer, -382605287, R.string.auth_error_pkce_not_available)
            is AuthError.Displayable.BrowserNotAvailable -> groupedString(composer, -382601572, R.string.auth_error_browser_not_available)
            is AuthError.Displayable.InvalidRefreshToken -> groupedString(composer, -382597764, R.string.auth_error_invalid_refresh_token)
            is AuthError.Displayable.RefreshTokenDeleted -> groupedString(composer, -382593956, R.string.auth_error_refresh_token_deleted)
            is AuthError.Displayable.IdTokenValidationError -> groupedString(composer, -382590054, R.string.auth_error_id_token_validation)
            is AuthError.Displayable.LoginRequired -> groupedString(composer, -382586507, R.string.auth_error_login_required)
            is AuthError.Displayable.Unknown -> groupedString(composer, -382583314, R.string.auth_error_unknown)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return message
    }

    // reads a string resource inside its own replace group
    private fun groupedString(composer: Composer, key: Int, resId: Int): String {
        // Start and end must pair on every path, and stringResource runs between them so its slots
        // belong to this group.
        composer.startReplaceGroup(key)
        val text = stringResource(resId, composer, 0)
        composer.endReplaceGroup()
        return text
    }

    private fun onSnapshotApplied(state: SnapshotStateObserver, readObserver: Set<*>, snapshot: Snapshot) {
        // queues the applied set behind any sets that are still pending
        var oldValue: Any?
        var newValue: Any
        // The loop retries until compareAndSet succeeds against the exact value that was read, so
        // a concurrent change between get and set forces a fresh read and rebuild.
        do {
            oldValue = state.b.get()
            // For example, with nothing pending, applying set A stores A; then B stores [A, B];
            // then C stores [A, B, C]. The + builds a new list, so the value being compared is
            // never mutated.
            newValue = when {
                oldValue === null -> readObserver
                oldValue is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    listOf(oldValue as Set<Any>, readObserver)
                }
                oldValue is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (oldValue as List<Set<Any>>) + listOf(readObserver)
                }
                else -> {
                    // Any other stored value throws here, leaving the loop without storing
                    // anything.
                    composeRuntimeError("Unexpected notification")
                }
            }
        } while (!state.b.compareAndSet(oldValue, newValue))
        // The follow-up invoke runs only after the set is stored, and only when state.a() returns
        // true.
        if (state.a()) {
            state.a.invoke(ActivityAction(state, 24))
        }
    }
}
