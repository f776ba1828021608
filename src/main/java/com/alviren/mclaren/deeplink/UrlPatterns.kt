package com.alviren.mclaren.deeplink

/**
 * Centralized URL pattern definitions for type detection.
 * 
 * Single source of truth for URL pattern matching.
 * 
 */
object UrlPatterns {
    /**
     * The trailing slash stops a bare "screens" or "screenshots" from matching.
     */
    const val SCREENS_PREFIX = "screens/"  // With trailing slash for precise matching
    const val GRAND_PRIX = "grand-prix"
    const val SCHEDULE = "schedule"
    const val RACING = "racing"
    const val TEAM = "team"  // Team/Driver detection
    const val STANDINGS = "standings"  // Standings detection
    
    /**
     * Detects external URLs
     */
    fun isExternalUrl(url: String): Boolean {
        // External URLs start with http:// or https:// AND are NOT dynamic pages
        // This ensures dynamic pages take priority over generic external detection
        return (url.startsWith("https://") || url.startsWith("http://")) && !isDynamicPage(url)
    }
    
    /** 
     * Detects dynamic pages with "screens/" pattern
     * Anywhere in URL: /screens/, /mclaren/screens/, /app/screens/drivers/, etc.
     */
    fun isDynamicPage(url: String): Boolean {
        // Case-sensitive substring test anywhere in the URL, including the query string.
        return url.contains(SCREENS_PREFIX)
    }
    
    /** 
     * Detects Grand Prix pages
     * Anywhere in URL: /screens/grand-prix/, /app/grand-prix/, etc.
     */
    fun isGrandPrix(url: String): Boolean {
        // These checks overlap, so one URL can match several; the caller's order decides.
        return url.contains(GRAND_PRIX)
    }
    
    /** 
     * Detects Schedule pages
     * Anywhere in URL: /screens/schedule/, /app/schedule/, etc.
     */
    fun isSchedule(url: String): Boolean {
        // A plain substring match, so "schedules" matches too.
        return url.contains(SCHEDULE)
    }
    
    /** 
     * Detects Racing pages
     * Anywhere in URL: /screens/racing/, /app/racing/, etc.
     */
    fun isRacing(url: String): Boolean {
        // A plain substring match, with no path-segment boundary check.
        return url.contains(RACING)
    }
    
    /**
     * Detects Driver pages (contains "team" in URL)
     */
    fun isDriver(url: String): Boolean {
        // True for any URL containing "team", such as "/team/" or "teams".
        return url.contains(TEAM)
    }
    
    /**
     * Detects Standings pages (contains "standings" in URL)
     */
    fun isStandings(url: String): Boolean {
        // A case-sensitive substring match; "Standings" wouldn't match.
        return url.contains(STANDINGS)
    }
}
