/*
 * Runs one of several fixed, non-suspending actions on payload as a suspend lambda with no
 * arguments. Stage 0 calls payload as a function, stage 1 ends an Animatable animation, stages 2
 * and 3 build basic or digest credentials from the config's username and password, and any other
 * stage hides a text field toolbar. invoke makes a fresh instance bound to the caller's
 * continuation and runs its body at once, returning the action's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode

import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.DigestAuthConfig
import io.ktor.client.plugins.auth.providers.DigestAuthCredentials

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class MultiStageSuspendLambda(
    val stage: Int,
    val payload: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MultiStageSuspendLambda(stage, payload, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        // The only argument is the caller's continuation, and the incoming result is ignored.
        return (create(p1 as Continuation<*>) as MultiStageSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (stage) {
            0 -> (payload as Function0<Any?>).invoke()

            1 -> {
                (payload as Animatable<*, *>).endAnimation()
            }

            2 -> {
                val config = payload as BasicAuthConfig
                BasicAuthCredentials(config.username, config.password)
            }

            3 -> {
                val config = payload as DigestAuthConfig
                DigestAuthCredentials(config.username, config.password)
            }

            else -> {
                (payload as TextFieldCoreModifierNode).u.setTextToolbarShown(false)
            }
        }
    }
}
