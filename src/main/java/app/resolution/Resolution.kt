package app.resolution

/**
 * A resolved navigation target: the url to open, or null for none, and the id of the card it came
 * from, used only for logging.
 */
data class Resolution(
    val url: String?,
    val cardId: String?
)
