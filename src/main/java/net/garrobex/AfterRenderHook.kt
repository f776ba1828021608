/*
 * Ktor client hook that runs a handler on request content just after rendering. install inserts an
 * "AfterRender" phase right after HttpRequestPipeline.Render and intercepts that phase.
 */
package net.garrobex

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelinePhase

object AfterRenderHook : ClientHook<suspend (Any, Any) -> Any?> {

    override fun install(client: HttpClient, handler: suspend (Any, Any) -> Any?) {

        val interceptInsertedPhase = PipelinePhase("AfterRender")

        with(client.requestPipeline) {
            insertPhaseAfter(HttpRequestPipeline.Render, interceptInsertedPhase)
            // In arity 0 only OutgoingContent reaches the handler, and its result must be
            // non-null.
            intercept(interceptInsertedPhase, OutgoingContentInterceptor(handler, 0)::invoke)
        }

    }

}
