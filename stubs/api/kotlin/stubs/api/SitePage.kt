// Stand-in for the shop and the web app (shop.SHOP_ENV_URL, settings.WEB_ENV_URL), sites that can't be had here: a plain page that shows what it was asked.
package stubs.api

import java.util.Base64

/**
 * The page the stand-in server answers under `shop/...` and `web/...`: the site, the path asked for, each query
 * parameter, whether the session came over (`session_transfer_token`, which the app gets from the SSO exchange) and
 * the basic-auth user, if any.
 */
object SitePage {

    const val SESSION_TRANSFER_TOKEN = "session_transfer_token"

    /** The sites served, by the first path segment. */
    val SITES = mapOf("shop" to "Shop", "web" to "Web app")

    fun render(path: String, query: List<Pair<String, String>>, authorization: String?): String {
        val site = SITES.getValue(path.substringBefore('/'))
        val page = path.substringAfter('/', "").ifEmpty { "(home)" }
        val token = query.firstOrNull { it.first == SESSION_TRANSFER_TOKEN }?.second
        val user = authorization?.takeIf { it.startsWith("Basic ", ignoreCase = true) }
            ?.let { runCatching { Base64.getDecoder().decode(it.substring(6).trim()).decodeToString() }.getOrNull() }
            ?.substringBefore(':')
        val rows = query.filter { it.first != SESSION_TRANSFER_TOKEN }
            .joinToString("") { (k, v) -> "<tr><td>${k.html()}</td><td>${v.html()}</td></tr>" }
        return """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width, initial-scale=1.0"><title>$site</title></head>
            <body style="font-family: sans-serif; padding: 16px">
            <h1>$site</h1>
            <p>Page: <b>${page.html()}</b></p>
            <table>$rows</table>
            <p>${if (token != null) "Signed in: session transfer token <code>${token.html()}</code>" else "Signed out: no session transfer token"}</p>
            ${if (user != null) "<p>Basic auth: ${user.html()}</p>" else ""}
            </body></html>
        """.trimIndent()
    }

    private fun String.html() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
