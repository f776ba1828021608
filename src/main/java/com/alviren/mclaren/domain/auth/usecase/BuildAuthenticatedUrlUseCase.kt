package com.alviren.mclaren.domain.auth.usecase

import java.net.URLEncoder
import org.koin.core.annotation.Single

@Single
class BuildAuthenticatedUrlUseCase() {
    operator fun invoke(
        baseUrl: String,
        pathSegment: String = "",
        queryParams: Map<String, String?> = emptyMap(),
        username: String = "",
        password: String = ""
    ): String {
        val create = "://"

        // If credentials are provided, inject them into the URL's auth component, percent-encoded so
        // that characters such as "@", ":" or "/" stay part of them.
        val authUrl = if (username.isNotEmpty() && password.isNotEmpty()) {
            val user = URLEncoder.encode(username, "UTF-8").replace("+", "%20")
            val pass = URLEncoder.encode(password, "UTF-8").replace("+", "%20")
            baseUrl.replaceFirst(create, "$create$user:$pass@")
        } else {
            baseUrl
        }

        val base = authUrl.trimEnd('/')

        val path = pathSegment.trim('/').let {
            if (it.isNotEmpty()) "/$it" else ""
        }

        val urlWithPath = "$base$path"

        if (queryParams.isEmpty()) {
            return urlWithPath
        }

        // Build and join query parameters.
        val queryString = queryParams
            .entries
            .joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.orEmpty(), "UTF-8")}" }

        return "$urlWithPath?$queryString"
    }

}
