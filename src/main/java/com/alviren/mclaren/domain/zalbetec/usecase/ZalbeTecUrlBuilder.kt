package com.alviren.mclaren.domain.zalbetec.usecase

import org.koin.core.annotation.Single
import java.util.Locale

/**
 * Builds ZalbeTec URLs from context data.
 */
@Single
class ZalbeTecUrlBuilder {
  /**
   * Build sessions list URL.
   *
   * @param series Series identifier
   * @param season Season year
   * @param round Round number
   * @return Relative URL path, or empty if any part is empty
   */
  fun buildSessionsUrl(series: String, season: String, round: String): String {
    // The caller treats an empty result as the signal to fall back to a direct session fetch.
    if (series.isEmpty() || season.isEmpty() || round.isEmpty()) {
      return ""
    }
    // With an English locale, ("x", "s", "3") gives "sports-data/race-centre/en/x/s/3/sessions".
    val deviceLanguage = Locale.getDefault().language // e.g. "en"
    return "sports-data/race-centre/$deviceLanguage/$series/$season/$round/sessions"
  }

  /**
   * Build session data URL.
   *
   * @param series Series identifier
   * @param eventId Event identifier
   * @param sessionId Session ID
   * @return Relative URL path
   */
  fun buildSessionUrl(
    series: String,
    eventId: String,
    sessionId: String
  ): String{
    // Unlike buildSessionsUrl, empty parts are not rejected here.
    val deviceLanguage = Locale.getDefault().language // e.g. "en"
    return "sports-data/race-centre/$deviceLanguage/$series/event/$eventId/sessions/$sessionId"
  }

  /**
   * Build session data URL directly from series and session, without an event ID.
   *
   * @param series Series identifier
   * @param sessionId Session ID
   * @return Relative URL path
   */
  fun buildSessionUrlDirect(
    series: String,
    sessionId: String
  ): String {
    // With an English locale, ("x", "42") gives "sports-data/race-centre/en/x/sessions/42".
    val deviceLanguage = Locale.getDefault().language
    return "sports-data/race-centre/$deviceLanguage/$series/sessions/$sessionId"
  }
}
